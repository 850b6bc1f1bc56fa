/*
 * Asks the server for the user's receipt QR content in one currency and passes the resulting
 * GatheringBean to the caller's callback. gatheringSite adds the user id and currency name to the
 * common public parameters, signs them and sends the signed map. The call runs on a new thread,
 * and its result comes back on the main thread through a BaseObserver.
 */
package com.garlelio.chat.model.gathering;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.GatheringContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GatheringModel extends BaseModel implements GatheringContract.IGatheringModel {

    @Override
    public void gatheringSite(final Context context, String userId, String currencyName, final OnHttpCallBack<GatheringBean> callBack) {
        Map<String, String> params = BaseParam.getPublicParam();
        params.put("userId", userId);
        params.put("currencyName", currencyName);
        // The signature is computed over params before "sign" is added, so it covers the public
        // parameters, userId and currencyName, but not itself.
        Map<String, String> paramsAndSign = new HashMap<>();
        String sign = BaseParam.CreateSign(params);
        paramsAndSign.put("sign", sign);
        paramsAndSign.putAll(params);
        LogUtils.json(gson.toJson(paramsAndSign));
        apiService.gatheringSite(paramsAndSign)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GatheringBean>(context, true) {
                    @Override
                    public void onSuccess(GatheringBean data) {
                        callBack.onSuccessful(data);
                    }

                    @Override
                    public void onFailure(int code, String res) {
                        // BaseObserver's own failure handling runs first, then the caller receives
                        // the code and message through onFaild.
                        super.onFailure(code, res);
                        callBack.onFaild(code, res);
                    }
                });
    }
}
