/*
 * Fetches a user's asset summary. userId is added to the public parameters and the map is signed.
 * The request goes out on a new thread, and the MyAllBean is delivered to callBack on the main
 * thread.
 */
package com.garlelio.chat.model.myall;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.MyAllContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAllModel extends BaseModel implements MyAllContract.IMyAllModel {


    @Override
    public void myPresenter(Context context, String userId, final OnHttpCallBack<MyAllBean> callBack) {
        Map<String, String> map = BaseParam.getPublicParam();

        map.put("userId",userId);
        Map<String, String> param = new HashMap<>();
        // The sign is taken over map alone, and only then merged with map's entries into param.
        param.put("sign", BaseParam.CreateSign(map));
        param.putAll(map);
        LogUtils.json(gson.toJson(param));
        apiService.myProperty(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyAllBean>(context, true) {
                    // Only success is forwarded; a failed request never calls callBack, which
                    // leaves failure handling to BaseObserver.
                    @Override
                    public void onSuccess(MyAllBean myallBean) {
                        callBack.onSuccessful(myallBean);
                    }
                });


    }
}
