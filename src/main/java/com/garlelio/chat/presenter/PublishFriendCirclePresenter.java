/*
 * Publishes a friend-circle post. publish() pulls the text content and the image string from the
 * view at call time, so the view must have both ready before calling it. The model sends them with
 * the view's context. On success the returned PublishEntity goes to the view, and on failure the
 * error code and message go to getSendDefeated.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.PublishFriendCircleContract;
import com.garlelio.chat.model.publishfriendcircle.PublishEntity;
import com.garlelio.chat.model.publishfriendcircle.PublishFriendCircleModel;
import com.garlelio.httputils.base.OnHttpCallBack;

/**
 * 发布朋友圈
 */
public class PublishFriendCirclePresenter implements PublishFriendCircleContract.IPublishFriendCirclePresenter  {

    private PublishFriendCircleContract.IPublishFriendCircleView mPublishFriendCircleView;
    private PublishFriendCircleContract.IPublishFriendCircleModel mPublishFriendCircleModel;

    public PublishFriendCirclePresenter(PublishFriendCircleContract.IPublishFriendCircleView publishFriendCircleView){
        mPublishFriendCircleView = publishFriendCircleView;
        mPublishFriendCircleModel = new PublishFriendCircleModel();
    }

    @Override
    public void publish() {
        // Content and images are read from the view at this moment rather than stored in the
        // presenter, so each publish call sends whatever the view holds right then.
        mPublishFriendCircleModel.publish(mPublishFriendCircleView.getContext(),
                mPublishFriendCircleView.getContent(), mPublishFriendCircleView.getImageStr(),
                new OnHttpCallBack<PublishEntity>() {
            @Override
            public void onSuccessful(PublishEntity publishEntity) {
                mPublishFriendCircleView.getPublishFriend(publishEntity);
            }

            @Override
            public void onFaild(int code, String msg) {

                mPublishFriendCircleView.getSendDefeated(code,msg);
            }
        });
    }
}
