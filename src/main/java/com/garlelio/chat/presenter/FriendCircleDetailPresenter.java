/*
 * Pairs a friend circle detail view with a new FriendCircleDetailModel and stores both. It issues
 * no requests, because the constructor is the only member defined here.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.FriendCircleDetailContract;
import com.garlelio.chat.model.friendcircledetail.FriendCircleDetailModel;

public class FriendCircleDetailPresenter implements FriendCircleDetailContract.IFriendCircleDetailPresenter {

    private FriendCircleDetailContract.IFriendCircleDetailView mFriendCircleDetailView;
    private FriendCircleDetailContract.IFriendCircleDetailModel mFriendCircleDetailModel;


    /**
     * Each presenter builds its own model instance.
     */
    public FriendCircleDetailPresenter(FriendCircleDetailContract.IFriendCircleDetailView friendCircleDetailView) {
        this.mFriendCircleDetailView = friendCircleDetailView;
        mFriendCircleDetailModel = new FriendCircleDetailModel();
    }




}
