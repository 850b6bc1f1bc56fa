/*
 * The presenter's publish takes no arguments while the model needs content and pictureStr, which
 * the view exposes through getContent and getImageStr; results return to the view as a
 * PublishEntity, or as a code and message through getSendDefeated.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.publishfriendcircle.PublishEntity;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

public class PublishFriendCircleContract {
    public interface IPublishFriendCircleView extends BaseView {
        void getPublishFriend(PublishEntity data);

        String getContent();
        String getImageStr();

        void getSendDefeated(int code, String errorMsg);
    }

    public interface IPublishFriendCirclePresenter {
        void publish();
    }

    public interface IPublishFriendCircleModel {
        void publish(Context context, String content, String pictureStr, OnHttpCallBack<PublishEntity> onHttpCallBack);
    }
}
