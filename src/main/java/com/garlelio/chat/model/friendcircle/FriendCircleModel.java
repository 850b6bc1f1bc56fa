/*
 * Loads friend circle moments in pages of ten. getFriendCircles fetches the feed for the current
 * user from UserConfig and passes on only the record list. getAlbumCircles fetches moments for any
 * given userId and passes on the whole page bean. Both sign their parameters the same way and
 * deliver results on the main thread.
 */
package com.garlelio.chat.model.friendcircle;

import android.content.Context;

import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.FriendCircleContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.base.BasePageResultBean;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendCircleModel extends BaseModel implements FriendCircleContract.IFriendCircleModel {

    @Override
    public void getFriendCircles(Context context, int pageNum, OnHttpCallBack<List<FriendCircleEntity>> callBack) {
        Map<String, String> param = BaseParam.getPublicParam();
        param.put("userId", UserConfig.getInstance().getUserId());
        // The page size is fixed at "10" rather than taken from the caller, so changing it here
        // changes every feed load; pageNum alone moves through the feed.
        param.put("numPerPage", "10");
        param.put("pageNum", pageNum + "");
        Map<String, String> params = new HashMap<>();
        params.put("sign", BaseParam.CreateSign(param));
        params.putAll(param);
        LogUtils.json(gson.toJson(params));
        apiService.getFriendCircles(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageResultBean<FriendCircleEntity>>(context, true) {
                    @Override
                    public void onSuccess(BasePageResultBean<FriendCircleEntity> bean) {
                        // The page bean is unwrapped, so anything in it besides the record list is
                        // dropped.
                        callBack.onSuccessful(bean.getRecordList());
                    }
                });

    }

    @Override
    public void getAlbumCircles(Context context, int pageNum, String userId, OnHttpCallBack<BasePageResultBean<FriendCircleEntity>> callBack) {
        Map<String, String> param = BaseParam.getPublicParam();
        // The userId argument replaces the current user, so this can load another user's album.
        param.put("userId", userId);
        param.put("numPerPage", "10");
        param.put("pageNum", pageNum + "");
        Map<String, String> params = new HashMap<>();
        params.put("sign", BaseParam.CreateSign(param));
        params.putAll(param);
        LogUtils.json(gson.toJson(params));
        apiService.getAlbumCircle(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageResultBean<FriendCircleEntity>>(context, true) {
                    @Override
                    public void onSuccess(BasePageResultBean<FriendCircleEntity> bean) {
                        // The full page bean is forwarded, unlike getFriendCircles.
                        callBack.onSuccessful(bean);
                    }
                });
    }
}
