/*
 * Loads friend-circle entries through FriendCircleModel and pushes them to the view. The presenter
 * reads the context and page number from the view at call time, and for the album request a user
 * id from getUserId_2, so the view must have these ready before either method runs. Both requests
 * end in the same showData call and differ only in whether a count map comes with the list.
 */
package com.garlelio.chat.presenter;

import com.garlelio.chat.contract.FriendCircleContract;
import com.garlelio.chat.model.friendcircle.FriendCircleEntity;
import com.garlelio.chat.model.friendcircle.FriendCircleModel;
import com.garlelio.httputils.base.BasePageResultBean;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.List;

public class FriendCirclePresenter implements FriendCircleContract.IFriendCirclePresenter {
    private FriendCircleContract.IFriendCircleView mFriendCircleView;

    private FriendCircleContract.IFriendCircleModel mFriendCircleModel;

    public FriendCirclePresenter(FriendCircleContract.IFriendCircleView mFriendCircleView) {
        this.mFriendCircleView = mFriendCircleView;
        mFriendCircleModel = new FriendCircleModel();
    }

    @Override
    public void getFriendCircles() {
        // A plain list response carries no count map, so showData gets null as its second
        // argument.
        mFriendCircleModel.getFriendCircles(mFriendCircleView.getContext(), mFriendCircleView.getPageNum(), new OnHttpCallBack<List<FriendCircleEntity>>() {
            @Override
            public void onSuccessful(List<FriendCircleEntity> friendCircleEntityList) {
                mFriendCircleView.showData(friendCircleEntityList, null);
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void getAlbumCircles() {
        mFriendCircleModel.getAlbumCircles(mFriendCircleView.getContext(), mFriendCircleView.getPageNum(), mFriendCircleView.getUserId_2(), new OnHttpCallBack<BasePageResultBean<FriendCircleEntity>>() {
            @Override
            public void onSuccessful(BasePageResultBean<FriendCircleEntity> basePageResultBean) {
                // The paged result is split into its record list and its count map before being
                // handed to showData.
                mFriendCircleView.showData(basePageResultBean.getRecordList(), basePageResultBean.getCountResultMap());
            }

            @Override
            public void onFaild(int errorCode, String errorMsg) {
            }
        });
    }
}
