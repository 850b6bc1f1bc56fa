/*
 * Empty view, presenter and model roles of the post detail screen. They add nothing beyond
 * BaseView.
 */
package com.garlelio.chat.contract;

import com.garlelio.commonlib.framework.BaseView;

public class FriendCircleDetailContract {

    public interface IFriendCircleDetailView extends BaseView {
    }

    public interface IFriendCircleDetailPresenter {
    }

    public interface IFriendCircleDetailModel {
    }
}
