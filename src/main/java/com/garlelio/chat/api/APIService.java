/*
 * Declares the app's HTTP API as Retrofit methods. The calls cover accounts and passwords, bank
 * cards, wallet balances and transfers, coin-to-coin trading, fiat ad orders, friends, groups, a
 * friend-circle feed and tiered member rewards. Every method is a POST that takes one String map.
 * The map is sent by @QueryMap as URL query parameters, not as a request body. Each method returns
 * an RxJava Observable of BaseResultBean holding the typed data, with BasePageResultBean or
 * ForPageSplitEntity wrapping paged lists and Object where the payload is left untyped.
 */
package com.garlelio.chat.api;

import com.garlelio.chat.bean.BalanceEntity;
import com.garlelio.chat.bean.CityPartnerBean;
import com.garlelio.chat.bean.ForPageSplitEntity;
import com.garlelio.chat.bean.HistoryEntrustBean;
import com.garlelio.chat.bean.MemberBean;
import com.garlelio.chat.bean.MemberNumberBean;
import com.garlelio.chat.bean.MenchartsTypeBean;
import com.garlelio.chat.bean.MyAdBean;
import com.garlelio.chat.bean.ProxyEntity;
import com.garlelio.chat.bean.QuotationEntity;
import com.garlelio.chat.bean.ReturnsDetailedBean;
import com.garlelio.chat.bean.SocialHomeBean;
import com.garlelio.chat.bean.TradingBuyEntity;
import com.garlelio.chat.bean.TradingEntity;
import com.garlelio.chat.model.BankCardBean;
import com.garlelio.chat.model.InviteInfoBean;
import com.garlelio.chat.model.InviteRegisterMsgContent;
import com.garlelio.chat.model.LatestVersionEntity;
import com.garlelio.chat.model.NewFriendBean;
import com.garlelio.chat.model.TransferAccountBean;
import com.garlelio.chat.model.currencybalance.CurrencyBalanceBean;
import com.garlelio.chat.model.currencyfree.CurrencyFreeBean;
import com.garlelio.chat.model.currencylist.CurrencyInfo;
import com.garlelio.chat.model.dealdetailrecord.DealDetailRecordBean;
import com.garlelio.chat.model.dealrecord.DealRecordBean;
import com.garlelio.chat.model.friendcircle.CommentInfo;
import com.garlelio.chat.model.friendcircle.FriendCircleEntity;
import com.garlelio.chat.model.friendcircle.LikesInfo;
import com.garlelio.chat.model.friendcircle.NoticeNewEntity;
import com.garlelio.chat.model.friendcirclemsg.MsgEntity;
import com.garlelio.chat.model.gathering.GatheringBean;
import com.garlelio.chat.model.im.FriendsInfoEntity;
import com.garlelio.chat.model.im.FriendsListItemEntity;
import com.garlelio.chat.model.im.GroupCreatedEntity;
import com.garlelio.chat.model.im.GroupInfoEntity;
import com.garlelio.chat.model.im.GroupListItemEntity;
import com.garlelio.chat.model.im.GroupMemberItemEntity;
import com.garlelio.chat.model.im.TransferDetailsBean;
import com.garlelio.chat.model.legaltender.AdvertisementEntity;
import com.garlelio.chat.model.legalwerbenbalance.SalePriceBalanceBean;
import com.garlelio.chat.model.login.LoginEntity;
import com.garlelio.chat.model.myall.MyAllBean;
import com.garlelio.chat.model.orderdetaillegal.OrderInfoEntity;
import com.garlelio.chat.model.orderpaylegal.OrderBackEntity;
import com.garlelio.chat.model.oss.OSSClientInfo;
import com.garlelio.chat.model.publishfriendcircle.PublishEntity;
import com.garlelio.chat.model.rechargewalletsite.RechargeSiteBean;
import com.garlelio.chat.model.wallet.UserStatusBean;
import com.garlelio.httputils.base.BasePageResultBean;
import com.garlelio.httputils.base.BaseResultBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit.create builds the implementation at runtime, and it needs an RxJava 1 call adapter to
 * return Observable; with the standard adapter no request is sent until something subscribes.
 * Paths starting with "/" resolve from the host root and drop any path on the base URL. The rest
 * resolve against the base URL's path: oss/token.do, app/ucenter/getInviteRegisterMsgContent.do
 * and several app/friendcircle ones. Two paths are declared twice with different result types,
 * /app/transfer/detail.do and /app/userFriends/viewFriendsInfo.do, so the same response is parsed
 * into whichever type the chosen method names.
 */
public interface APIService {

    /**
     * @param params
     * @return 注册
     */
    @POST("/app/ucenter/regist.do")
    Observable<BaseResultBean<Object>> register(@QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 登录
     */
    @POST("/app/ucenter/login.do")
    Observable<BaseResultBean<LoginEntity>> login(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 退出登录
     */
    @POST("/app/ucenter/logout.do")
    Observable<BaseResultBean<Object>> logOut(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 修改密码
     */
    @POST("/app/ucenter/forget/updatePassword.do")
    Observable<BaseResultBean<Object>> updatePassword(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 修改登录密码
     */
    @POST("/app/ucenter/alterPwd.do")
    Observable<BaseResultBean<Object>> forgetPassword(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取用户详情
     */
    @POST("/app/ucenter/detail.do")
    Observable<BaseResultBean<LoginEntity>> getUserInfo(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取用户状态
     */
    @POST("/app/ucenter/getUserStatus.do")
    Observable<BaseResultBean<UserStatusBean>> getUserStatus(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 保存银行卡
     */
    @POST("/payment/insert.do")
    Observable<BaseResultBean<Object>> insert(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 银行卡更新
     */
    @POST("/payment/update.do")
    Observable<BaseResultBean<Object>> update(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取银行信息
     */
    @POST("/payment/getId.do")
    Observable<BaseResultBean<BankCardBean>> getId(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 保存身份证
     */
    @POST("/app/ucenter/saveIdCard.do")
    Observable<BaseResultBean<Object>> saveIdCard(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 实名认证（提交）
     */
    @POST("/app/ucenter/verifyUserIdCard.do")
    Observable<BaseResultBean<Object>> verifyUserIdCard(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取自己的邀请人信息
     */
    @POST("/app/ucenter/getUserInviteInfo.do")
    Observable<BaseResultBean<InviteInfoBean>> getUserInviteInfo(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 修改用户信息
     */
    @POST("/app/ucenter/update.do")
    Observable<BaseResultBean<Object>> updateUserInfo(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 修改支付密码
     */
    @POST("/app/ucenter/reset/payPwd.do")
    Observable<BaseResultBean<Object>> updatePayPassword(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 设置支付密码
     */
    @POST("/app/ucenter/set/payPwd.do")
    Observable<BaseResultBean<Object>> setPayPassword(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 支付密码验证
     */
    @POST("/app/ucenter/verify/payPwd.do")
    Observable<BaseResultBean<Object>> getVerifyPasswordData(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取用户余额
     */
    @POST("/app/user/assets/get/balance.do")
    Observable<BaseResultBean<CurrencyBalanceBean>> getCurrencyBalance(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取我的所有资产
     */
    @POST("/app/user/assets/get/myall.do")
    Observable<BaseResultBean<MyAllBean>> myProperty(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 发起转账
     */
    @POST("/app/transfer/add.do")
    Observable<BaseResultBean<TransferAccountBean>> getTransferAccount(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 转账详情
     */
    @POST("/app/transfer/detail.do")
    Observable<BaseResultBean<TransferDetailsBean>> getTransferDetails(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 收款二维码（所有）
     */
    @POST("/app/transfer/getReceiptQrcode.do")
    Observable<BaseResultBean<GatheringBean>> gatheringSite(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取充值钱包地址
     */
    @POST("/app/recharge/getWallet.do")
    Observable<BaseResultBean<RechargeSiteBean>> getRechargeWalletSite(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 币种名称免手续费数量获取
     */
    @POST("/app/currencyconfig/one/rate.do")
    Observable<BaseResultBean<CurrencyFreeBean>> getCurrencyFree(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 申请提取币种
     */
    @POST("/app/withdraw/add.do")
    Observable<BaseResultBean<Object>> getMentionCurrency(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取充值提现对应流水
     */
    @POST("/app/withdrawrecharge/get/page.do")
    Observable<BaseResultBean<BasePageResultBean<DealDetailRecordBean>>> getDealDetailRecord(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取所有转账数据
     */
    @POST("/app/transfer/get/page.do")
    Observable<BaseResultBean<BasePageResultBean<DealRecordBean>>> getDealRecord(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 转账详情
     */
    @POST("/app/transfer/detail.do")
    Observable<BaseResultBean<DealRecordBean>> getBillDetails(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 查询全部币种
     */
    @POST("/app/currencyconfig/list.do")
    Observable<BaseResultBean<List<CurrencyInfo>>> getNumCurrency(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取单个币种
     */
    @POST("/app/currencyconfig/getCurrencyInfo.do")
    Observable<BaseResultBean<CurrencyInfo>> getCurrencyInfo(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 查询全部所有可转账币种
     */
    @POST("/app/currencyconfig/transfer/list.do")
    Observable<BaseResultBean<List<CurrencyInfo>>> getCurrencyList(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取验证码
     */
    @POST("/app/sms/send.do")
    Observable<BaseResultBean<Object>> getVerificationCode(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 法币广告查询
     */
    @POST("/app/fbtrade/advertis/listAdvertis.do")
    Observable<BaseResultBean<BasePageResultBean<AdvertisementEntity>>> getLegalTenderData(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 发布广告
     */
    @POST("/app/fbtrade/advertis/release.do")
    Observable<BaseResultBean<Object>> getLegalWerBenData(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 广告详情
     */
    @POST("/app/fbtrade/advertis/detail.do")
    Observable<BaseResultBean<AdvertisementEntity>> getLegalWerBenDetails(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 查询广告查询以获取币种和成本价格
     */
    @POST("/app/fbtrade/advertis/getSalePriceAndBalance.do")
    Observable<BaseResultBean<SalePriceBalanceBean>> getSalePriceBalanceBean(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 我的广告
     */
    @POST("/app/fbtrade/advertis/myall.do")
    Observable<BaseResultBean<BasePageResultBean<MyAdBean>>> advertis_myall(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 订单发布
     */
    @POST("/app/fbtrade/advertis/order/release.do")
    Observable<BaseResultBean<Object>> getOrderReleaseData(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 订单取消
     */
    @POST("/app/fbtrade/advertis/order/cancel.do")
    Observable<BaseResultBean<Object>> getOrderCancelData(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 发起申诉
     */
    @POST("/app/fbtrade/advertis/order/appeal.do")
    Observable<BaseResultBean<Object>> getOrderAppealLegalData(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 取消申诉
     */
    @POST("/app/fbtrade/advertis/order/cancelAppeal.do")
    Observable<BaseResultBean<Object>> getAppealCancel(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 支付订单
     */
    @POST("/app/fbtrade/advertis/order/payment.do")
    Observable<BaseResultBean<OrderBackEntity>> getOrderPayLegalData(
            @QueryMap Map<String, String> params);


    /**
     * @param params
     * @return 认证用户
     */
    @POST("/app/fbtrade/advertis/order/verificationUser.do")
    Observable<BaseResultBean<Object>> verificationUser(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 进行中的订单
     */
    @POST("/app/fbtrade/advertis/order/underWay/order.do")
    Observable<BaseResultBean<BasePageResultBean<OrderInfoEntity>>> orderUnderwayOrder(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 订单详情查询
     */
    @POST("/app/fbtrade/advertis/order/detail.do")
    Observable<BaseResultBean<OrderInfoEntity>> getOrderDetailLegalData(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 订单管理
     */
    @POST("/app/fbtrade/advertis/order/myall.do")
    Observable<BaseResultBean<BasePageResultBean<OrderInfoEntity>>> getOrderManagerData(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 下单
     */
    @POST("/app/fbtrade/advertis/order/buy.do")
    Observable<BaseResultBean<Object>> getBuySellData(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return oss客户端数据
     */
    @POST("oss/token.do")
    Observable<BaseResultBean<OSSClientInfo>> getOSSInfo(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取升级文件
     */
    @POST("/appVersion/getLatestApp.do")
    Observable<BaseResultBean<LatestVersionEntity>> getLatestApp(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取某币种的币币设置
     */
    @POST("/app/bbtrade/getBbTradingSet.do")
    Observable<BaseResultBean<List<QuotationEntity>>> getBbTradingSet(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取我的可用币币交易币种
     */
    @POST("/app/bbtrade/getUserCurrencyInfo.do")
    Observable<BaseResultBean<BalanceEntity>> getUserCurrencyInfo(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取行情数据
     */
    @POST("/app/bbtrade/getTradingingData.do")
    Observable<BaseResultBean<TradingEntity>> getTradingingData(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取历史委托
     */
    @POST("/app/bbtrade/getHistoryTradingData.do")
    Observable<BaseResultBean<BasePageResultBean<HistoryEntrustBean>>> getHistoryTradingData(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 当前代理列表
     */
    @POST("/app/bbtrade/getCurrentProxy.do")
    Observable<BaseResultBean<ForPageSplitEntity<ProxyEntity>>> getCurrentProxy(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 取消代理
     */
    @POST("/app/bbtrade/cancelTradingProxy.do")
    Observable<BaseResultBean<Object>> cancelTradingProxy(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 买入货币
     */
    @POST("/app/bbtrade/buyCurrency.do")
    Observable<BaseResultBean<TradingBuyEntity>> buyCurrency(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 卖出货币
     */
    @POST("/app/bbtrade/saleCurrency.do")
    Observable<BaseResultBean<TradingBuyEntity>> saleCurrency(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 成为城市合伙人
     */
    @POST("/app/partner/insertCityPartnerRecord.do")
    Observable<BaseResultBean<Object>> insertCityPartnerRecord(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 查询城市合伙人信息
     */
    @POST("/app/partner/getCityPartnerRecordByUserid.do")
    Observable<BaseResultBean<CityPartnerBean>> getCityPartnerRecordByUserid(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取分享邀请用户的地址
     */
    @POST("app/ucenter/getInviteRegisterMsgContent.do")
    Observable<BaseResultBean<InviteRegisterMsgContent>> getMsgContent(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取自己的所有好友列表
     */
    @POST("/app/userFriends/getUserFriendsList.do")
    Observable<BaseResultBean<BasePageResultBean<FriendsListItemEntity>>> getUserFriendsList(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取好友申请信息列表
     */
    @POST("/app/userFriends/getFriendApplicationInfoList.do")
    Observable<BaseResultBean<NewFriendBean>> getFriendApplicationInfoList(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 搜索好友精确查找(具体到手机号)
     */
    @POST("/app/userFriends/searchFriendsPrecise.do")
    Observable<BaseResultBean<NewFriendBean.FriendsApplicationListBean>> searchFriendsPrecise(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 搜索好友模糊查找(不具体到手机号,这时需要用户点击查看才会获取邀请编码)
     */
    @POST("/app/userFriends/searchFriendsDim.do")
    Observable<BaseResultBean<LoginEntity>> searchFriendsDim(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 查看好友的手机号再次获取邀请编码
     */
    @POST("/app/userFriends/viewFriendsApplicationInfo.do")
    Observable<BaseResultBean<LoginEntity>> viewFriendsApplicationInfo(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 查看好友信息
     */
    @POST("/app/userFriends/viewFriendsInfo.do")
    Observable<BaseResultBean<FriendsInfoEntity>> viewFriendsInfo(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 添加好友
     */
    @POST("/app/userFriends/addFriends.do")
    Observable<BaseResultBean<Object>> addFriends(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 删除好友
     */
    @POST("/app/userFriends/deleteFriends.do")
    Observable<BaseResultBean<Object>> deleteFriends(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 好友申请同意
     */
    @POST("/app/userFriends/friendsApplicationApproved.do")
    Observable<BaseResultBean<Object>> friendsApplicationApproved(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 好友单聊界面顶部展示好友信息
     */
    @POST("/app/userFriends/singleChatFriendsInfo.do")
    Observable<BaseResultBean<LoginEntity>> singleChatFriendsInfo(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 群详情
     */
    @POST("/api/group/groupInfo.do")
    Observable<BaseResultBean<GroupInfoEntity>> groupInfo(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 群聊用户编辑群名称、群备注、消息免打扰
     */
    @POST("/api/group/setGroupInfo.do")
    Observable<BaseResultBean<Object>> setGroupInfo(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取群成员
     */
    @POST("/api/group/memberList.do")
    Observable<BaseResultBean<BasePageResultBean<GroupMemberItemEntity>>> memberList(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 发送群消息
     */
    @POST("/api/group/sendGroupMessage.do")
    Observable<BaseResultBean<LoginEntity>> sendGroupMessage(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 群聊界面显示群成员点击头像让对方发转账信息
     */
    @POST("/api/group/checkGroupMembers.do")
    Observable<BaseResultBean<LoginEntity>> checkGroupMembers(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 好友设置备注
     */
    @POST("/app/userFriends/setFriendsRamark.do")
    Observable<BaseResultBean<LoginEntity>> setFriendsRamark(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 群聊获取全部群列表
     */
    @POST("/api/group/groupList.do")
    Observable<BaseResultBean<BasePageResultBean<GroupListItemEntity>>> groupList(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 创建群聊
     */
    @POST("/api/group/createGroup.do")
    Observable<BaseResultBean<GroupCreatedEntity>> createGroup(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 群聊用户添加群成员
     */
    @POST("/api/group/addMembers.do")
    Observable<BaseResultBean<Object>> addMembers(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 群聊用户修改群中显示的用户名
     */
    @POST("/api/group/setUserNickName.do")
    Observable<BaseResultBean<Object>> setUserNickName(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 群主删除群成员
     */
    @POST("/api/group/deleteMembers.do")
    Observable<BaseResultBean<Object>> deleteMembers(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 退出群聊
     */
    @POST("/api/group/exitGroup.do")
    Observable<BaseResultBean<Object>> exitGroup(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 保存人脸ID
     */
    @POST("/app/ucenter/saveFaceID.do")
    Observable<BaseResultBean<Object>> saveFaceID(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 邀请用户成功返佣配置列表
     */
    @POST("/app/ucenter/getInviteDistributeSocial.do")
    Observable<BaseResultBean<SocialHomeBean>> getInviteDistributeSocial(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取朋友圈列表
     */
    @POST("app/friendcircle/dynamic/list/page.do")
    Observable<BaseResultBean<BasePageResultBean<FriendCircleEntity>>> getFriendCircles(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 朋友圈详情
     */
    @POST("app/friendcircle/dynamic/detail.do")
    Observable<BaseResultBean<FriendCircleEntity>> getFriendCircleDetail(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取信息
     */
    @POST("/app/userFriends/viewFriendsInfo.do")
    Observable<BaseResultBean<NewFriendBean.FriendsApplicationListBean>> getFriendsInfo(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 点赞和取消
     */
    @POST("app/friendcircle/like/addAndCancel.do")
    Observable<BaseResultBean<LikesInfo>> addorCancelLike(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 评论添加
     */
    @POST("app/friendcircle/comment/add.do")
    Observable<BaseResultBean<CommentInfo>> addComment(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 发布朋友圈
     */
    @POST("app/friendcircle/dynamic/publish.do")
    Observable<BaseResultBean<PublishEntity>> publishFriendCircle(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 查询所有评论
     */
    @POST("/app/friendcircle/dynamic/allHistoryLikeCommentNotify.do")
    Observable<BaseResultBean<List<NoticeNewEntity.NewLikeAndCommentListBean>>> getAllHistoryLikeCommentNotify(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 查询未读通知
     */
    @POST("/app/friendcircle/dynamic/newLikeCommentNotifyList.do")
    Observable<BaseResultBean<List<NoticeNewEntity.NewLikeAndCommentListBean>>> queryNotice(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 通知区域
     */
    @POST("app/friendcircle/dynamic/newDynamicAllNotifyVo.do")
    Observable<BaseResultBean<NoticeNewEntity>> queryNewNoticeCount(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 清空点赞和评论消息
     */
    @POST("app/friendcircle/dynamic/clearNewLikeAndCommentList.do")
    Observable<BaseResultBean<Object>> clearMsg(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取全部点赞和评论消息
     */
    @POST("app/friendcircle/dynamic/newLikeCommentNotifyAll.do")
    Observable<BaseResultBean<List<MsgEntity>>> getMsgList(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 我的个人空间
     */
    @POST("app/friendcircle/dynamic/self/page.do")
    Observable<BaseResultBean<BasePageResultBean<FriendCircleEntity>>> getAlbumCircle(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 更换封面
     */
    @POST("/app/friendcircle/dynamic/changeCover.do")
    Observable<BaseResultBean<Object>> getChangeCover(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 删除朋友圈
     */
    @POST("app/friendcircle/dynamic/delete.do")
    Observable<BaseResultBean<Object>> delFriendCircle(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 查询奖励明细
     */
    @POST("/reward/queryRewards.do")
    Observable<BaseResultBean<BasePageResultBean<ReturnsDetailedBean>>> queryRewards(
            @QueryMap Map<String, String> params);


    /**
     * @param params
     * @return 查询用户信息
     */
    @POST("/app/ucenter/getUserThreeReward.do")
    Observable<BaseResultBean<MemberNumberBean>> getUserThreeReward(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取一级用户
     */
    @POST("/app/ucenter/getOneLimitMember.do")
    Observable<BaseResultBean<BasePageResultBean<MemberBean>>> getOneLimitMember(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取二级用户
     */
    @POST("/app/ucenter/getTwoLimitMember.do")
    Observable<BaseResultBean<BasePageResultBean<MemberBean>>> getTwoLimitMember(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 获取三级用户
     */
    @POST("/app/ucenter/getThreeLimitMember.do")
    Observable<BaseResultBean<BasePageResultBean<MemberBean>>> getThreeLimitMember(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 查询该用户是否有资格
     */
    @POST("/goldmedals/getApplyCondition.do")
    Observable<BaseResultBean<MenchartsTypeBean>> getApplyCondition(
            @QueryMap Map<String, String> params);

    /**
     * @param params
     * @return 插入数据
     */
    @POST("/goldmedals/insert.do")
    Observable<BaseResultBean<Object>> goldmedalsInsert(
            @QueryMap Map<String, String> params);
}
