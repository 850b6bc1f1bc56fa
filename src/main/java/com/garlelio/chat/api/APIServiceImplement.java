/*
 * Wraps the chat server's REST calls in static helpers that all follow one path: the caller's
 * query map gets a "sign" entry from BaseParam.CreateSign, is logged as JSON through Gson and
 * LogUtils, and is passed to the matching APIService method built by RetrofitUtils against a
 * single base URL. The resulting RxJava Observable does its work on a new thread and delivers on
 * the Android main thread through a BaseObserver, whose onSuccess hands the unwrapped payload to
 * the caller's ConsumerOne. Helpers that also take a ConsumerTwo forward the failure code and
 * description after BaseObserver's own failure handling; the rest leave failures to BaseObserver
 * alone. The class keeps no state between calls; the only shared input is the map each caller
 * passes in, which the helper changes.
 */
package com.garlelio.chat.api;

import android.content.Context;

import com.google.gson.Gson;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.model.InviteInfoBean;
import com.garlelio.chat.model.InviteRegisterMsgContent;
import com.garlelio.chat.model.LatestVersionEntity;
import com.garlelio.chat.model.NewFriendBean;
import com.garlelio.chat.model.friendcircle.FriendCircleEntity;
import com.garlelio.chat.model.friendcircle.NoticeNewEntity;
import com.garlelio.chat.model.friendcirclemsg.MsgEntity;
import com.garlelio.chat.model.im.FriendsInfoEntity;
import com.garlelio.chat.model.im.FriendsListItemEntity;
import com.garlelio.chat.model.im.GroupCreatedEntity;
import com.garlelio.chat.model.im.GroupInfoEntity;
import com.garlelio.chat.model.im.GroupListItemEntity;
import com.garlelio.chat.model.im.GroupMemberItemEntity;
import com.garlelio.chat.model.im.TransferDetailsBean;
import com.garlelio.chat.model.login.LoginEntity;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.rongyun.func.FunctionDeclare;
import com.garlelio.commonlib.utils.LogUtils;
import com.garlelio.httputils.RetrofitUtils;
import com.garlelio.httputils.base.BasePageResultBean;
import com.garlelio.httputils.base.BaseResultBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Has no fields and every helper is static and independent, so calls can be made in any order and
 * may overlap, each running on its own background thread.
 */
public class APIServiceImplement {


    /**
     * 获取用户在群组的好友列表
     */
    public static void getUserFriendsList(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<BasePageResultBean<FriendsListItemEntity>> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Writes the sign into the caller's own map, so the map must accept put and still holds
        // the sign after the call. CreateSign is given the map before this key is written. If the
        // same map object is reused, the sign from the earlier call is part of CreateSign's input
        // and is then replaced by the new value.
        map.put("sign", BaseParam.CreateSign(map));
        // Logging comes after signing here, so the logged JSON includes the sign entry; most
        // helpers further down log first, and their output lacks it.
        LogUtils.json(new Gson().toJson(map));
        // The APIService proxy returns the call as an Observable of BaseResultBean, the wrapper
        // that BaseObserver unwraps; here the payload inside is one page of friend items held in a
        // BasePageResultBean.
        Observable<BaseResultBean<BasePageResultBean<FriendsListItemEntity>>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).getUserFriendsList(map);
        // Schedulers.newThread gives this subscription a fresh thread for the network work, while
        // observeOn moves the observer's callbacks to the main thread, so the consumers passed in
        // may update views directly. The Subscription returned by subscribe is not kept.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageResultBean<FriendsListItemEntity>>(context, false) {
                    // Receives only the payload that BaseObserver takes out of BaseResultBean, as
                    // the type parameter requires, and passes it to the caller unchanged.
                    @Override
                    public void onSuccess(BasePageResultBean<FriendsListItemEntity> entity) {
                        onSuccessful.accept(entity);
                    }

                    // Overriding onFailure is what lets the caller react to errors; helpers
                    // without a ConsumerTwo parameter skip this override entirely.
                    @Override
                    public void onFailure(int code, String errorDesc) {
                        // The super call runs first, so BaseObserver's default failure handling
                        // always happens before the caller's code; removing it would leave only
                        // the caller's reaction.
                        super.onFailure(code, errorDesc);
                        // The int code is autoboxed to Integer to match ConsumerTwo's first type
                        // argument.
                        onFailure.accept(code, errorDesc);
                    }
                });
    }


    /**
     * 新的好友列表
     */
    public static void getNewFriendsList(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<NewFriendBean> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Signs and logs in the same order as the helper above. The endpoint invoked is
        // APIService.getFriendApplicationInfoList, whose name differs from this helper's.
        map.put("sign", BaseParam.CreateSign(map));
        LogUtils.json(new Gson().toJson(map));
        // Here the payload type is NewFriendBean itself rather than a BasePageResultBean page, so
        // the caller receives whatever structure that bean defines.
        Observable<BaseResultBean<NewFriendBean>> observable = RetrofitUtils.newInstence("https://api.messenger.example/").create(APIService.class).getFriendApplicationInfoList(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NewFriendBean>(context, false) {
                    @Override
                    public void onSuccess(NewFriendBean entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }

    /**
     * 查询最新版本App信息
     */
    public static void getLatestApp(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<LatestVersionEntity> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Delivers a LatestVersionEntity; nothing here compares it with the installed app, so any
        // version check is left to onSuccessful.
        map.put("sign", BaseParam.CreateSign(map));
        LogUtils.json(new Gson().toJson(map));
        Observable<BaseResultBean<LatestVersionEntity>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).getLatestApp(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LatestVersionEntity>(context, false) {
                    @Override
                    public void onSuccess(LatestVersionEntity entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }

    /**
     * 通过好友申请
     */
    public static void friendsApplicationApproved(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<Object> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Approval yields only an untyped Object payload. Nothing in this file reads it, so for
        // the caller it works as a completion signal.
        map.put("sign", BaseParam.CreateSign(map));
        LogUtils.json(new Gson().toJson(map));
        Observable<BaseResultBean<Object>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).friendsApplicationApproved(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }

    /**
     * 处理好友申请
     */
    public static void addFriends(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<Object> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Same shape and Object payload as friendsApplicationApproved; the two helpers differ only
        // in the APIService method they call.
        map.put("sign", BaseParam.CreateSign(map));
        LogUtils.json(new Gson().toJson(map));
        Observable<BaseResultBean<Object>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).addFriends(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }

    /**
     * 创建群
     */
    public static void createGroup(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<GroupCreatedEntity> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Unlike the other write calls, group creation yields a typed GroupCreatedEntity, which
        // goes to the caller as-is and is not stored here.
        map.put("sign", BaseParam.CreateSign(map));
        LogUtils.json(new Gson().toJson(map));
        Observable<BaseResultBean<GroupCreatedEntity>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).createGroup(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GroupCreatedEntity>(context, true) {
                    @Override
                    public void onSuccess(GroupCreatedEntity entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }


    /**
     * 群列表
     */
    public static void groupList(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<BasePageResultBean<GroupListItemEntity>> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Returns one page in a BasePageResultBean, like getUserFriendsList; any paging keys must
        // already be in the map, since this helper adds nothing but the sign.
        map.put("sign", BaseParam.CreateSign(map));
        LogUtils.json(new Gson().toJson(map));
        Observable<BaseResultBean<BasePageResultBean<GroupListItemEntity>>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).groupList(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageResultBean<GroupListItemEntity>>(context, false) {
                    @Override
                    public void onSuccess(BasePageResultBean<GroupListItemEntity> entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }


    /**
     * 更新用户信息
     */
    public static void updateUserInfo(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<Object> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Every field to change must already be in the map; the helper never reads the caller's
        // entries itself, it only adds "sign" and forwards them.
        map.put("sign", BaseParam.CreateSign(map));
        LogUtils.json(new Gson().toJson(map));
        Observable<BaseResultBean<Object>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).updateUserInfo(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }

    /**
     * 查看好友信息
     */
    public static void viewFriendsInfo(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<FriendsInfoEntity> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // From here on, most helpers log before signing, so the logged JSON shows the caller's
        // entries without the sign even though the request carries it.
        LogUtils.json(new Gson().toJson(map));
        // Logging first does not change what CreateSign receives: it still sees every caller
        // entry, and the sign key is added only afterwards.
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<FriendsInfoEntity>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).viewFriendsInfo(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FriendsInfoEntity>(context, true) {
                    @Override
                    public void onSuccess(FriendsInfoEntity entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }

    /**
     * 查看群成员
     */
    public static void memberList(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<BasePageResultBean<GroupMemberItemEntity>> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Third paged helper, and the only paged one that logs before signing, so its log output
        // lacks the sign while getUserFriendsList and groupList show it.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<BasePageResultBean<GroupMemberItemEntity>>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).memberList(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BasePageResultBean<GroupMemberItemEntity>>(context, false) {
                    @Override
                    public void onSuccess(BasePageResultBean<GroupMemberItemEntity> entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }

    /**
     * 群信息
     */
    public static void groupInfo(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<GroupInfoEntity> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // The GroupInfoEntity goes to the caller unchanged; no group data is merged or cached
        // here, so each call reflects only its own response.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<GroupInfoEntity>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).groupInfo(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GroupInfoEntity>(context, true) {
                    @Override
                    public void onSuccess(GroupInfoEntity entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }

    /**
     * 添加群成员
     */
    public static void addMembers(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<Object> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Which members are added is decided entirely by the caller's map entries; the Object
        // result goes unread here.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<Object>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).addMembers(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }

    /**
     * 删除好友
     */
    public static void deleteFriend(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<Object> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Named in the singular, but it calls APIService.deleteFriends.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<Object>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).deleteFriends(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }

    /**
     * 删除群用户
     */
    public static void deleteMembers(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<Object> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Same flow as addMembers but calls deleteMembers; the caller's map decides which members
        // are removed.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<Object>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).deleteMembers(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }


    /**
     * 退出群
     */
    public static void exitGroup(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<Object> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Only the request is sent here; any local clean-up after leaving the group belongs in
        // onSuccessful.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<Object>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).exitGroup(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }

    /**
     * 修改群名称
     */
    public static void updateGroupName(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<Object> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Routes through the general APIService.setGroupInfo, so which group field is changed
        // depends on the keys the caller puts in the map, not on this helper.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<Object>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).setGroupInfo(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }

    /**
     * 查询收付款记录
     */
    public static void getTransferDetails(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<TransferDetailsBean> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Delivers a TransferDetailsBean and, unlike the helpers below, still forwards failures
        // through onFailure.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<TransferDetailsBean>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).getTransferDetails(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TransferDetailsBean>(context, true) {
                    @Override
                    public void onSuccess(TransferDetailsBean entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }


    /**
     * 查看已收消息列表
     */
    public static void getMsgList(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<List<MsgEntity>> onSuccessful) {
        // Takes no failure consumer, so on an error only BaseObserver's own handling runs and the
        // caller's code is never told; a caller waiting on onSuccessful must not assume it will
        // run.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<List<MsgEntity>>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).getMsgList(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MsgEntity>>(context, true) {
                    // Only onSuccess is overridden, so the list reaches the caller as it came from
                    // BaseObserver.
                    @Override
                    public void onSuccess(List<MsgEntity> entity) {
                        onSuccessful.accept(entity);
                    }


                });
    }

    /**
     * 清空消息列表
     */
    public static void clearMsg(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<Object> onSuccessful) {
        // Same success-only shape as getMsgList; the Object result is unread, and a failed clear
        // leaves the caller unaware.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<Object>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).clearMsg(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object entity) {
                        onSuccessful.accept(entity);
                    }
                });
    }


    /**
     * 查询最新通知消息数量
     */
    public static void queryNewNoticeCount(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<NoticeNewEntity> onSuccessful, final
    FunctionDeclare.ConsumerTwo<Integer, String> onFailure) {
        // Among the helpers from getMsgList onward, the only one that still takes a failure
        // consumer, so callers can tell an error from an empty count.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<NoticeNewEntity>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).queryNewNoticeCount(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoticeNewEntity>(context, false) {
                    @Override
                    public void onSuccess(NoticeNewEntity entity) {
                        onSuccessful.accept(entity);
                    }

                    @Override
                    public void onFailure(int code, String errorDesc) {
                        super.onFailure(code, errorDesc);
                        onFailure.accept(code, errorDesc);
                    }
                });
    }


    /**
     * 通知中心未接收消息
     */
    public static void queryNotice(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<List<NoticeNewEntity.NewLikeAndCommentListBean>> onSuccessful) {
        // Yields the same list type as getAllHistoryLikeCommentNotify; the two differ only in the
        // APIService method they call.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<List<NoticeNewEntity.NewLikeAndCommentListBean>>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).queryNotice(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<NoticeNewEntity.NewLikeAndCommentListBean>>(context, false) {
                    // The list parameter is passed on without being filtered or copied here.
                    @Override
                    public void onSuccess(List<NoticeNewEntity.NewLikeAndCommentListBean> list) {
                        onSuccessful.accept(list);
                    }

                });

    }


    /**
     * 获取历史消息
     */
    public static void getAllHistoryLikeCommentNotify(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<List<NoticeNewEntity.NewLikeAndCommentListBean>> onSuccessful) {
        // Success-only like queryNotice, so a failed history request reaches only BaseObserver's
        // handling.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<List<NoticeNewEntity.NewLikeAndCommentListBean>>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).getAllHistoryLikeCommentNotify(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<NoticeNewEntity.NewLikeAndCommentListBean>>(context, false) {
                    @Override
                    public void onSuccess(List<NoticeNewEntity.NewLikeAndCommentListBean> list) {
                        onSuccessful.accept(list);
                    }

                });

    }


    /**
     * 删除朋友圈
     */
    public static void delFriendCircle(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<Object> onSuccessful) {
        // The Object result is only a completion signal; removing the post from any local list is
        // up to onSuccessful.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<Object>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).delFriendCircle(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object result) {
                        onSuccessful.accept(result);
                    }

                });

    }


    /**
     * 邀请信息详情接口
     */
    public static void getUserInviteInfo(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<InviteInfoBean> onSuccessful) {
        // Signs before logging, like the helpers at the top of the class, so its log includes the
        // sign.
        map.put("sign", BaseParam.CreateSign(map));
        LogUtils.json(new Gson().toJson(map));
        // Calls newInstence without the explicit APIService type argument the other helpers use;
        // the service interface still comes from create(APIService.class).
        Observable<BaseResultBean<InviteInfoBean>> observable = RetrofitUtils.newInstence("https://api.messenger.example/").create(APIService.class).getUserInviteInfo(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InviteInfoBean>(context, true) {
                    @Override
                    public void onSuccess(InviteInfoBean entity) {
                        onSuccessful.accept(entity);
                    }

                });
    }


    /**
     * 朋友圈详情
     */
    public static void getFriendCircleDetail(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<FriendCircleEntity> onSuccessful) {
        // Returns a single FriendCircleEntity; the failure path is left to BaseObserver.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<FriendCircleEntity>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).getFriendCircleDetail(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FriendCircleEntity>(context, true) {
                    @Override
                    public void onSuccess(FriendCircleEntity entity) {
                        onSuccessful.accept(entity);
                    }

                });
    }


    /**
     * 好友信息详情
     */
    public static void getFriendsInfo(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<NewFriendBean.FriendsApplicationListBean> onSuccessful) {
        // The payload is the nested NewFriendBean.FriendsApplicationListBean, the same class that
        // NewFriendBean declares, delivered here as a single object.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<NewFriendBean.FriendsApplicationListBean>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).getFriendsInfo(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NewFriendBean.FriendsApplicationListBean>(context, true) {
                    @Override
                    public void onSuccess(NewFriendBean.FriendsApplicationListBean entity) {
                        onSuccessful.accept(entity);
                    }

                });
    }

    /**
     * 用户信息
     */
    public static void getUserInfo(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<LoginEntity> onSuccessful) {
        // User info arrives as a LoginEntity, the same model type the login module uses, and is
        // handed over unchanged.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<LoginEntity>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).getUserInfo(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginEntity>(context, true) {
                    @Override
                    public void onSuccess(LoginEntity entity) {
                        onSuccessful.accept(entity);
                    }

                });
    }


    /**
     * 退出
     */
    public static void logOut(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<Object> onSuccessful) {
        // Sends only the server request; clearing any local session is up to onSuccessful, and on
        // failure the caller's code is not notified.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<Object>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).logOut(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(context, true) {
                    @Override
                    public void onSuccess(Object o) {
                        onSuccessful.accept(o);
                    }

                });
    }


    /**
     * 注册消息体
     */
    public static void getMsgContent(Context context, @QueryMap Map<String, String> map, final FunctionDeclare.ConsumerOne<InviteRegisterMsgContent> onSuccessful) {
        // Delivers an InviteRegisterMsgContent; like the other helpers from getMsgList onward
        // except queryNewNoticeCount, it reports success only.
        LogUtils.json(new Gson().toJson(map));
        map.put("sign", BaseParam.CreateSign(map));
        Observable<BaseResultBean<InviteRegisterMsgContent>> observable = RetrofitUtils.<APIService>newInstence("https://api.messenger.example/").create(APIService.class).getMsgContent(map);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InviteRegisterMsgContent>(context, true) {
                    @Override
                    public void onSuccess(InviteRegisterMsgContent entity) {
                        onSuccessful.accept(entity);
                    }

                });
    }

}
