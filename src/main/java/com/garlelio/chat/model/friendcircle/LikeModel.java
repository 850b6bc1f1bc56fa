/*
 * Sends a like request for a moment as the current user. It then reports the user id from the
 * returned LikesInfo through onLike on the main thread. The same addorCancelLike endpoint is
 * called every time, and nothing here records whether the moment was liked before.
 */
package com.garlelio.chat.model.friendcircle;

import android.content.Context;
import android.support.annotation.NonNull;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.discovery.moment.OnLikeChangeCallback;
import com.garlelio.commonlib.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LikeModel extends BaseModel {

    public void like(Context context, @NonNull String dynamicId, @NonNull OnLikeChangeCallback onLikeChangeCallback) {
        Map<String, String> param = BaseParam.getPublicParam();
        param.put("userId", UserConfig.getInstance().getUserId());
        param.put("dynamicId", dynamicId);
        Map<String, String> params = new HashMap<>();
        params.put("sign", BaseParam.CreateSign(param));
        params.putAll(param);
        LogUtils.json(gson.toJson(params));
        apiService.addorCancelLike(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LikesInfo>(context, true) {
                    @Override
                    public void onSuccess(LikesInfo bean) {
                        // String concatenation turns whatever getUserId returns into text, so the
                        // callback receives a String.
                        onLikeChangeCallback.onLike(bean.getUserId()+"");
                    }
                });
    }
}
