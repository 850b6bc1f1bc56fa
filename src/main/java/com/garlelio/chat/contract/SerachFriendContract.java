/*
 * Defines a precise friend search and a friend add request; the search yields a
 * NewFriendBean.FriendsApplicationListBean for setSerachFriendResult, the add yields an Object,
 * and the view also has serachFriendFaild, which takes no arguments.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.NewFriendBean;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

import retrofit2.http.QueryMap;

public class SerachFriendContract {
    public interface ISerachFriendView extends BaseView {
        void  setSerachFriendResult(NewFriendBean.FriendsApplicationListBean mFriendsApplicationListBean);
        void  serachFriendFaild();
    }

    public interface ISerachFriendPresenter {
        void  searchFriendsPrecise(@QueryMap  Map<String, String> params);
        void  addFriends(Map<String, String> params);
    }

    public interface ISerachFriendModel {
        void  searchFriendsPrecise(Context context,@QueryMap  Map<String, String> params, OnHttpCallBack<NewFriendBean.FriendsApplicationListBean> onHttpCallBack);
        void   addFriends(Context context,@QueryMap  Map<String, String> params,OnHttpCallBack<Object> onHttpCallBack);
    }
}
