/*
 * Shows one friend-application entry from the intent extra "USERDETAILS", with its nickname and
 * image, and gives it one action button whose role depends on the "ADD_FRIEND_TYPE" extra. When
 * the type is "2", the button passes the same entry on to AddFriendInfoActivity and closes this
 * screen. Any other type, including a missing extra, sends an approval request through
 * APIServiceImplement. On success the friend is written into the RongIM user cache and
 * SealUserInfoManager, an "update_friend" broadcast goes out, and the screen closes.
 */
package com.garlelio.chat.rongyun.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.model.NewFriendBean;
import com.garlelio.chat.model.im.FriendsListItemEntity;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.rongyun.RYBaseActivity;
import com.garlelio.chat.rongyun.SealUserInfoManager;
import com.garlelio.chat.rongyun.server.broadcast.BroadcastManager;
import com.garlelio.chat.rongyun.server.utils.NToast;
import com.garlelio.chat.rongyun.server.widget.SelectableRoundedImageView;
import com.garlelio.commonlib.glide.GlideImgManager;
import com.garlelio.commonlib.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Map;

public class AddFriendDetailsActivity extends RYBaseActivity{

    @BindView(R.id.new_header)
    SelectableRoundedImageView mNewHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.btn)
    Button mBtn;

    /**
     * Read from the intent in init and used directly by every later step, so the launching intent
     * must carry it.
     */
    private NewFriendBean.FriendsApplicationListBean mNewFriendBean;
    /**
     * Compared as "2".equals(mType), so a null extra falls into the accept branch instead of
     * throwing.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and init needs those fields.
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        setTitle(R.string.details);
        mNewFriendBean = (NewFriendBean.FriendsApplicationListBean) getIntent()
                .getSerializableExtra("USERDETAILS");
        mType = getIntent().getStringExtra("ADD_FRIEND_TYPE");
        mTvName.setText(mNewFriendBean.getNickName());
        GlideImgManager.display(this,mNewHeader,mNewFriendBean.getImg());
        if ("2".equals(mType)){
            mBtn.setText(R.string.add);
        }else {
            mBtn.setText("接受");
        }
    }

    @OnClick(R.id.btn)
    public void onClick() {
        if ("2".equals(mType)){
            startActivity(new Intent(this,AddFriendInfoActivity.class)
                    .putExtra("USERDETAILS",mNewFriendBean));
            // Finishing here means backing out of the application form skips this details screen.
            finish();
        }else {
            //好友申请审核通过
            reqAcceptFriend();
        }

    }

    /**
     * 接受新朋友
     */
    private void reqAcceptFriend() {
        Map<String,String> map = BaseParam.getPublicParam();
        // Concatenation with "" turns the id into the String the map needs, e.g. an id of 15
        // becomes "15".
        map.put("userFriendsId",(""+mNewFriendBean.getUserFriendsId()));
        APIServiceImplement.friendsApplicationApproved(this,
                map,this::onSuccess,this::onFailure);
    }

    /**
     * Receives an error code and a message; only the message is shown to the user.
     */
    private void onFailure(Integer integer, String s) {
        ToastUtil.showShort(s);
    }

    private void onSuccess(Object o) {
        NToast.shortToast(mContext, R.string.agreed_friend);
        //刷新好友用户信息
        UserInfo friendInfo = new UserInfo(mNewFriendBean.getFriendsId(),
                mNewFriendBean.getNickName(),
                Uri.parse(mNewFriendBean.getImg()));
        // The RongIM user info cache is refreshed with the friend's id, name and image.
        RongIM.getInstance().refreshUserInfoCache(friendInfo);
        //消息携带用户信息
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        // The local friend entry reuses the friend id, name and image, passes null for the fourth
        // and fifth constructor arguments, and passes the applicant's user id last.
        SealUserInfoManager.getInstance().addFriend(new FriendsListItemEntity(
                mNewFriendBean.getFriendsId(),
                mNewFriendBean.getNickName(),
                mNewFriendBean.getImg(),
                null,null,
                mNewFriendBean.getUserId()
        ));
        // Screens listening for "update_friend" can reload their friend lists after an approval.
        BroadcastManager.getInstance(mContext).sendBroadcast("update_friend");
        finish();
    }
}
