/*
 * Sends friend-search and add-friend requests to the chat API. Each method adds a "sign" entry,
 * computed from the caller's map, to that same map, then runs the Retrofit call on a new thread
 * and observes it on the Android main thread. The BaseObserver's success or failure is passed on
 * to the caller's OnHttpCallBack. Search uses the apiService inherited from BaseModel, while
 * addFriends builds its own APIService for a fixed base URL.
 */
package com.garlelio.chat.model.im;

import android.content.Context;

import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.contract.SerachFriendContract;
import com.garlelio.chat.model.BaseModel;
import com.garlelio.chat.model.NewFriendBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.httputils.RetrofitUtils;
import com.garlelio.httputils.base.OnHttpCallBack;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SerachFriendModel extends BaseModel implements SerachFriendContract.ISerachFriendModel {
    @Override
    public void searchFriendsPrecise(Context context, Map<String, String> map, final OnHttpCallBack<NewFriendBean.FriendsApplicationListBean> callBack) {
        // The signature is computed before "sign" is added, so it covers only the caller's
        // entries. Because the caller's map is changed in place, reusing it for another call would
        // pass the old sign into the next CreateSign call.
        map.put("sign", BaseParam.CreateSign(map));
        apiService.searchFriendsPrecise(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NewFriendBean.FriendsApplicationListBean>(context,true) {

                    @Override
                    public void onSuccess(NewFriendBean.FriendsApplicationListBean friendsApplicationListBean) {
                        callBack.onSuccessful(friendsApplicationListBean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // BaseObserver's own failure handling runs first, then the caller receives
                        // the same code and message.
                        super.onFailure(code, msg);
                        callBack.onFaild(code, msg);
                    }
                });
    }

    @Override
    public void addFriends(Context context, Map<String, String> map, final OnHttpCallBack<Object> callBack) {
        map.put("sign", BaseParam.CreateSign(map));
        // A new Retrofit client is created on every call here instead of reusing the inherited
        // apiService field.
        APIService apiService = RetrofitUtils.newInstence("http://api.chat.example/").create(APIService.class);
        apiService.addFriends(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context,true) {
                    @Override
                    public void onSuccess(Object o) {
                        callBack.onSuccessful(o);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callBack.onFaild(code, msg);
                    }
                });
    }
}
