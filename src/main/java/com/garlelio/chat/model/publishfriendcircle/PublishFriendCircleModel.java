/*
 * Publishes a friend-circle post. publish adds the current user id, the text and the image list to
 * the public parameters, signs them, logs the signed map as JSON and sends it, then passes the
 * parsed PublishEntity to the callback on the main thread.
 */
package com.garlelio.chat.model.publishfriendcircle;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.PublishFriendCircleContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Package : com.garlelio.chat.model.publishfriendcircle
 */
public class PublishFriendCircleModel extends BaseModel implements PublishFriendCircleContract.IPublishFriendCircleModel {
    @Override
    public void publish(Context context, String content, String dynamicImages, OnHttpCallBack<PublishEntity> onHttpCallBack) {
        Map<String, String> param = BaseParam.getPublicParam();
        // The user id comes from the UserConfig singleton, not from the caller.
        param.put("userId", UserConfig.getInstance().getUserId());
        param.put("content", content);
        // These three puts come after the public parameters, so they replace any public entry with
        // the same key.
        param.put("dynamicImages", dynamicImages);
        Map<String, String> map = new HashMap<>();
        map.put("sign", BaseParam.CreateSign(param));
        map.putAll(param);
        LogUtils.json(gson.toJson(map));
        // Failures are not forwarded; the callback only hears of a successful reply.
        apiService.publishFriendCircle(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<PublishEntity>(context,true) {
                            @Override
                            public void onSuccess(PublishEntity publishEntity) {
                                onHttpCallBack.onSuccessful(publishEntity);
                            }
                        }
                );
    }
}
