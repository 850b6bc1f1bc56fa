/*
 * Searches for a user by exact match and sends friend requests, with both calls going through one
 * model that uses the view's context. A search result arrives as a FriendsApplicationListBean; it
 * is logged and then set on the view. A failed search calls serachFriendFaild without its code or
 * message. For adding a friend, only failures reach the view, as the server message through
 * showInfo; success is logged and nothing else happens.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.SerachFriendContract;
import com.garlelio.chat.model.NewFriendBean;
import com.garlelio.chat.model.im.SerachFriendModel;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

/**
 * 搜索好友
 * */
public class SerachFriendPresenter implements SerachFriendContract.ISerachFriendPresenter{

    private SerachFriendContract.ISerachFriendView mSerachFriendView;
    private SerachFriendContract.ISerachFriendModel mSerachFriendModel;

    public SerachFriendPresenter(SerachFriendContract.ISerachFriendView serachFriendView){
        mSerachFriendView = serachFriendView;
        mSerachFriendModel = new SerachFriendModel();
    }

    @Override
    public void searchFriendsPrecise(Map<String, String> params) {
        mSerachFriendModel.searchFriendsPrecise(mSerachFriendView.getContext(), params,
                new OnHttpCallBack<NewFriendBean.FriendsApplicationListBean>() {
            @Override
            public void onSuccessful(NewFriendBean.FriendsApplicationListBean result) {
                LogUtils.d(result);
                // Logging happens before the view update, so the result is recorded even if the
                // view throws while displaying it.
                mSerachFriendView.setSerachFriendResult(result);
            }

            @Override
            public void onFaild(int code, String msg) {
                mSerachFriendView.serachFriendFaild();
            }
        });
    }

    @Override
    public void addFriends(Map<String, String> params) {
        mSerachFriendModel.addFriends(mSerachFriendView.getContext(), params,
                new OnHttpCallBack<Object>() {
            @Override
            public void onSuccessful(Object result) {
                // The view receives no success callback for addFriends.
                LogUtils.d(result);
            }

            @Override
            public void onFaild(int code, String msg) {
                mSerachFriendView.showInfo(msg);
            }
        });
    }
}
