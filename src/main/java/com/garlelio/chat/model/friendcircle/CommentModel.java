/*
 * Posts a comment or a reply on a moment and hands the server's CommentInfo back through
 * onAddComment on the main thread. The request carries the current user from UserConfig and is
 * signed like the other models.
 */
package com.garlelio.chat.model.friendcircle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.discovery.moment.OnCommentChangeCallback;
import com.garlelio.commonlib.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentModel extends BaseModel {

    public void comment(Context context, @NonNull String dynamicId, @Nullable String replyCommentId, @NonNull String content, @NonNull OnCommentChangeCallback onCommentChangeCallback) {
        Map<String, String> param = BaseParam.getPublicParam();
        param.put("userId", UserConfig.getInstance().getUserId());
        param.put("dynamicId", dynamicId);
        param.put("content", content);
        // TextUtils.isEmpty treats null and "" alike, so both post a top level comment with type
        // "1" and no replyCommentId key. Any other id posts a reply with type "2".
        if (!TextUtils.isEmpty(replyCommentId)) {
            param.put("replyCommentId", replyCommentId);
            param.put("type", "2");
        } else {
            param.put("type", "1");
        }
        Map<String, String> params = new HashMap<>();
        params.put("sign", BaseParam.CreateSign(param));
        params.putAll(param);
        LogUtils.json(gson.toJson(params));
        apiService.addComment(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentInfo>(context, true) {
                    @Override
                    public void onSuccess(CommentInfo bean) {
                        // Only success reaches the callback here; failure handling stays inside
                        // BaseObserver.
                        onCommentChangeCallback.onAddComment(bean);
                    }
                });
    }
}
