/*
 * Shows the signed-in user's profile summary (avatar, nickname and account code) and opens one of
 * five other screens when a row is tapped. Profile values are read from the UserConfig singleton
 * in initData and again on every onResume, so changes made elsewhere show up on return. Tap
 * routing depends on MeFragment_ViewBinding attaching this class's onClick to the five row
 * containers.
 */
package com.garlelio.chat.ui.me.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.ui.discovery.FriendAlbumActivity;
import com.garlelio.chat.ui.me.activity.PersonalDetailsActivity;
import com.garlelio.chat.ui.me.activity.SettingActivity;
import com.garlelio.chat.ui.me.activity.SocialContactActivity;
import com.garlelio.chat.ui.me.activity.wallet.WalletActivity;
import com.garlelio.commonlib.framework.BaseFragment;
import com.garlelio.commonlib.glide.GlideImgManager;

/**
 * Describe: 我的
 */

public class MeFragment extends BaseFragment {

    private Unbinder mUnbinder;

    @BindView(R.id.iv_header)
    ImageView mIvHeader;      //头像
    @BindView(R.id.tv_name)
    TextView mTvName;         //昵称
    @BindView(R.id.tv_account)
    TextView mTvAccount;      //WPNChatID
    @BindView(R.id.iv_QRCordCard)
    ImageView mIvQRCordCard;  //二维名片
    /**
     * The whole my-info row is the tap target, not the header image inside it; onClick maps its id
     * to PersonalDetailsActivity.
     */
    @BindView(R.id.llMyInfo)
    LinearLayout mLlMyInfo;   //我的

    /**
     * Only the RelativeLayout containers below are tap targets; the icon and text views inside
     * each row are bound but never changed in this class.
     */
    @BindView(R.id.iv_wallet)
    ImageView mIvWallet;      //钱包图标
    @BindView(R.id.tv_wallet)
    TextView mTvWallet;       //钱包文字
    @BindView(R.id.rl_wallet)
    RelativeLayout mRlWallet; //钱包

    @BindView(R.id.iv_photo_album)
    ImageView mIvPhotoAlbum;
    @BindView(R.id.tv_photo_album)
    TextView mTvPhotoAlbum;
    @BindView(R.id.rl_photo_album)
    RelativeLayout mRlPhotoAlbum;

    @BindView(R.id.iv_invite)
    ImageView mIvInvite;      //邀请有礼图标
    @BindView(R.id.tv_invite)
    TextView mTvInvite;       //邀请有礼文字
    @BindView(R.id.rl_invite)
    RelativeLayout mRlInvite; //邀请有礼

    @BindView(R.id.iv_setting)
    ImageView mIvSetting;     //设置图标
    @BindView(R.id.tv_setting)
    TextView mTvSetting;      //设置文字
    @BindView(R.id.rl_setting)
    RelativeLayout mRlSetting;//设置

    /**
     * Title bar views from the layout: initData sets the title text and hides the back label, so
     * no back action is shown here.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(R.string.me);
        tvBack.setVisibility(View.GONE);
        setView();
    }

    /**
     * Reads avatar, nickname and user code from UserConfig on every call instead of keeping
     * copies, so calling it again always shows the current stored values.
     */
    private void setView() {
        GlideImgManager.display(getContext(), mIvHeader, UserConfig.getInstance().getHeadPhoto());
        mTvName.setText(UserConfig.getInstance().getNickName());
        // The user code is joined to a fixed label by string concatenation, so a null code would
        // show as the text null after the label.
        mTvAccount.setText("WPNChat ID: " + UserConfig.getInstance().getUCode());
    }

    /**
     * One handler serves all five rows; the view id picks the activity to start, each with an
     * explicit intent and no extras, and any other id falls to the default branch and does
     * nothing.
     */
    @OnClick({R.id.llMyInfo, R.id.rl_wallet, R.id.rl_photo_album, R.id.rl_invite, R.id.rl_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llMyInfo:
                //我的
                Intent intent = new Intent(getContext(), PersonalDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_wallet:
                //钱包
                Intent intent2 = new Intent(getContext(), WalletActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_photo_album:
                //朋友圈相册
                startActivity(new Intent(mActivity, FriendAlbumActivity.class));
                break;
            case R.id.rl_invite:
                //邀请有礼
                Intent intent4 = new Intent(getContext(), SocialContactActivity.class);
                startActivity(intent4);
                break;
            case R.id.rl_setting:
                //设置
                Intent intent5 = new Intent(getContext(), SettingActivity.class);
                startActivity(intent5);
                break;
            default:
                break;
        }
    }

    /**
     * Runs setView again so profile values changed while another activity was in front, for
     * example after coming back from one of the screens opened in onClick, are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        setView();
    }
}
