/*
 * Empty view, presenter and model roles of the friend circle message screen. They add nothing
 * beyond BaseView.
 */
package com.garlelio.chat.contract;

import com.garlelio.commonlib.framework.BaseView;

public class FriendCircleMsgContract {

    public interface IFriendCircleMsgView extends BaseView {
    }

    public interface IFriendCircleMsgPresenter {
    }

    public interface IFriendCircleMsgModel {
    }
}
