/*
 * Pairs a friend-circle message view with a newly created FriendCircleMsgModel when constructed;
 * the class declares no request methods of its own.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.FriendCircleMsgContract;
import com.garlelio.chat.model.friendcirclemsg.FriendCircleMsgModel;

public class FriendCircleMsgPresenter implements FriendCircleMsgContract.IFriendCircleMsgPresenter {
    private FriendCircleMsgContract.IFriendCircleMsgView mFriendCircleMsgView;

    private FriendCircleMsgContract.IFriendCircleMsgModel mFriendCircleMsgModel;


    /**
     * Each presenter instance builds its own model, and the view is stored as passed, with no null
     * check.
     */
    public FriendCircleMsgPresenter(FriendCircleMsgContract.IFriendCircleMsgView view) {
        mFriendCircleMsgView = view;
        mFriendCircleMsgModel = new FriendCircleMsgModel();
    }
}
