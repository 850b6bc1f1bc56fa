/*
 * Runs the Discovery tab: taps on its rows open other screens or show a "not open" toast, and
 * while the fragment is resumed it polls the server every 5 seconds for new friend-circle notices
 * and pending friend requests, updating badges both here and in the host MainActivity. onResume
 * starts the Timer and onPause/onDestroy stop it. Each Task run posts to a Handler, so the
 * requests and badge updates run on the Handler's thread rather than the Timer thread. The notice
 * entity from the latest poll is kept and passed to FriendCircleActivity when that row is tapped.
 */
package com.garlelio.chat.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.model.NewFriendBean;
import com.garlelio.chat.model.friendcircle.NoticeNewEntity;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.CommonWebViewActivity;
import com.garlelio.chat.ui.MainActivity;
import com.garlelio.chat.ui.discovery.FriendCircleActivity;
import com.garlelio.chat.ui.find.FlashExchangeActivity;
import com.garlelio.chat.ui.find.LegalTenderDealActivity;
import com.garlelio.chat.ui.me.activity.wallet.ScanActivity;
import com.garlelio.commonlib.framework.BaseFragment;
import com.garlelio.commonlib.utils.ToastUtil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DiscoveryFragment extends BaseFragment {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * A fresh Task is needed for each startTimer after a stopTimer, because a cancelled TimerTask
     * cannot be scheduled again; stopTimer nulls this so startTimer builds a new one.
     */
    private Task task;

    @BindView(R.id.iv_circle_friends)
    ImageView ivCircleFriends;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.rl_circle_friends)
    RelativeLayout rlCircleFriends;
    @BindView(R.id.iv_flicking)
    ImageView ivFlicking;
    @BindView(R.id.rl_flicking)
    RelativeLayout rlFlicking;
    /**
     * Set in initData and used as the context for intents, API calls and Glide, and as the owner
     * of the shared badge views mTvContactCount and mTvDiscoveryCount.
     */
    private MainActivity mActivity;
    @BindView(R.id.rl_look)
    RelativeLayout rlLook;
    @BindView(R.id.tv_flicking)
    TextView tvFlicking;
    @BindView(R.id.tv_discovery_count2)
    TextView mTvDiscoveryCount2;
    /**
     * Starts as an empty entity so a tap on the friend-circle row before the first poll still has
     * something to pass. Each notice poll replaces it, possibly with null.
     */
    private NoticeNewEntity noticeNewEntity = new NoticeNewEntity();
    private Timer timer;
    /**
     * Created in startTimer on the thread that calls onResume. Nulling it in stopTimer is how a
     * Task run that is already in progress learns to skip posting.
     */
    private Handler handler;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_news)
    RelativeLayout rlNews;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initData() {
        super.initData();

        tvBack.setVisibility(View.GONE);
        tvTitle.setText(R.string.discovery);
        // The cast assumes the fragment is hosted by MainActivity; any other host throws
        // ClassCastException here.
        mActivity = (MainActivity) getActivity();
        getView().findViewById(R.id.rl_legal_tender).setOnClickListener(v -> startActivity(new Intent(mActivity, LegalTenderDealActivity.class)));

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_discovery;
    }


    @OnClick({R.id.rl_circle_friends, R.id.rl_flicking,
            R.id.rl_flash_against, R.id.rl_dapp_store,
            R.id.rl_top_ten, R.id.rl_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_flash_against:
                //        跳转闪币比对界面
                startActivity(new Intent(mActivity, FlashExchangeActivity.class));
                break;
            case R.id.rl_circle_friends:
                //       跳转朋友圈
                Intent intent = new Intent(mActivity, FriendCircleActivity.class);
                // Passes the notice entity from the most recent poll, or the initial empty one if
                // no poll has answered yet.
                intent.putExtra("data",noticeNewEntity);
                startActivity(intent);
                break;

            case R.id.rl_flicking:
                startActivity(new Intent(mActivity, ScanActivity.class));
                break;
            case R.id.rl_dapp_store:
                // The DApp store and top-ten rows only show a "temporarily not open" toast.
                ToastUtil.showShort(R.string.temporary_not_open);

                break;
            case R.id.rl_top_ten:
                ToastUtil.showShort(R.string.temporary_not_open);
                break;
            case R.id.rl_look:
                startActivity(new Intent(mActivity, CommonWebViewActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Reuses the timer, handler and task when they exist. The delay of 0 makes the first poll
     * happen at once on resume, and then every 5000 ms after that.
     */
    private void startTimer(){
        if (timer == null){
            timer = new Timer();
        }
        if (handler == null){
            handler = new Handler();
        }
        if (task == null){
            task = new Task();
        }
        timer.schedule(task, 0,5000);
    }

    /**
     * Timer.cancel drops all scheduled runs, and the nulled fields let the next startTimer build a
     * fresh Timer, Handler and Task.
     */
    private void stopTimer(){
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        if (handler != null){
            handler = null;
        }
        if (task != null){
            task.cancel();
            task = null;
        }
    }

    /**
     * Runs on the Timer's background thread. It copies the handler into a local so that a
     * stopTimer setting the field to null between the check and the post cannot cause a
     * NullPointerException.
     */
    public class Task extends TimerTask{

        @Override
        public void run() {
            Handler h = handler;
            if (h == null) {
                return;
            }
            // Both requests are posted to the Handler so that they, and their callbacks that touch
            // views, start on the Handler's thread instead of the Timer thread.
            h.post(() -> {
                getNewMsg();
                getNewFriendsMsg();
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with stopTimer in onPause, so polling runs only while the fragment is resumed.
        // onDestroy calls stopTimer again, which has no effect if it is already stopped.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    private void getNewMsg(){
        Map<String,String> param  = BaseParam.getPublicParam();
        param.put("userId", UserConfig.getInstance().getUserId());
        // The method-reference target type picks the NoticeNewEntity overload of onQueryNewMsg for
        // this result.
        APIServiceImplement.queryNewNoticeCount(mActivity,param,this::onQueryNewMsg,this::onFailure);
    }

    private void getNewFriendsMsg(){
        Map<String,String> param  = BaseParam.getPublicParam();
        // Sends only the shared public params (no userId); the result goes to the NewFriendBean
        // overload of onQueryNewMsg.
        APIServiceImplement.getNewFriendsList(mActivity,param,this::onQueryNewMsg,this::onFailure);
    }

    /**
     * Drives the contact badge in the host activity. A count from 1 to 10 is shown as digits, e.g.
     * 7 shows "7", while 11 shows the no_read_message string. A count of zero or below hides the
     * badge.
     */
    private void onQueryNewMsg(NewFriendBean bean) {
        if (bean.getNotPassFriendCount()>0){
            mActivity.mTvContactCount.setVisibility(View.VISIBLE);
            if (bean.getNotPassFriendCount() <= 10){
                mActivity.mTvContactCount.setText(""+bean.getNotPassFriendCount());
            }else {
                mActivity.mTvContactCount.setText(R.string.no_read_message);
            }
        }else {
            mActivity.mTvContactCount.setVisibility(View.GONE);
        }
    }

    /**
     * Updates two parts independently. The news row with the latest poster's head image shows only
     * when the image URL is non-empty. Both count badges, here and in the host, show when the
     * like-and-comment total is above 0: up to 99 as digits, e.g. 100 as the no_read_message
     * string. A null entity hides the news row and both badges.
     */
    private void onQueryNewMsg(NoticeNewEntity entity) {
        noticeNewEntity = entity;
        if (noticeNewEntity != null && !TextUtils.isEmpty(noticeNewEntity.getNewFriendCircleDynamicHeadImg())){
            Glide.with(mActivity)
                    .load(noticeNewEntity.getNewFriendCircleDynamicHeadImg())
                    .into(ivHead);
            rlNews.setVisibility(View.VISIBLE);
        }else {
            rlNews.setVisibility(View.GONE);
        }
        if (noticeNewEntity != null && noticeNewEntity.getNewLikeAndCommentTotalNum()>0){
            Glide.with(mActivity)
                    .load(noticeNewEntity.getNewFriendCircleDynamicHeadImg())
                    .into(ivHead);
            mActivity.mTvDiscoveryCount.setVisibility(View.VISIBLE);
            mTvDiscoveryCount2.setVisibility(View.VISIBLE);
            if (noticeNewEntity.getNewLikeAndCommentTotalNum() <= 99){
                mActivity.mTvDiscoveryCount.setText(""+noticeNewEntity.getNewLikeAndCommentTotalNum());
                mTvDiscoveryCount2.setText(""+noticeNewEntity.getNewLikeAndCommentTotalNum());
            }else {
                mActivity.mTvDiscoveryCount.setText(R.string.no_read_message);
                mTvDiscoveryCount2.setText(R.string.no_read_message);
            }
        }else {
            mActivity.mTvDiscoveryCount.setVisibility(View.GONE);
            mTvDiscoveryCount2.setVisibility(View.GONE);
        }
    }

    /**
     * Receives an error code and message but does nothing, so all badges keep their previous state
     * when a poll fails.
     */
    private void onFailure(Integer integer, String message) {

    }

}
