/*
 * Roles of the friend circle feed and of one user's album. Both calls page by the view's
 * getPageNum, and the album also uses getUserId_2. The view receives posts through showData in
 * either case.
 */
package com.garlelio.chat.contract;

import android.content.Context;

import com.garlelio.chat.model.friendcircle.FriendCircleEntity;
import com.garlelio.httputils.base.BasePageResultBean;
import com.garlelio.httputils.base.CountResultMapBean;
import com.garlelio.commonlib.framework.BaseView;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.List;

public class FriendCircleContract {

    public interface IFriendCircleView extends BaseView {

        int getPageNum();

        /**
         * The user whose album is asked for.
         */
        String getUserId_2();

        /**
         * countResultMap is null for the friend circle feed; album pages carry it.
         */
        void showData(List<FriendCircleEntity> data, CountResultMapBean countResultMap);
    }

    public interface IFriendCirclePresenter {

        void getFriendCircles();

        void getAlbumCircles();
    }

    public interface IFriendCircleModel {

        /**
         * The feed returns a bare list of posts, while the album call returns a
         * BasePageResultBean. Only the album can therefore give showData a non-null
         * countResultMap.
         */
        void getFriendCircles(Context context, int pageNum, OnHttpCallBack<List<FriendCircleEntity>> onHttpCallBack);

        void getAlbumCircles(Context context, int pageNum, String userId, OnHttpCallBack<BasePageResultBean<FriendCircleEntity>> onHttpCallBack);
    }
}
