/*
 * Loads the current user's invite details when the screen opens and shows three things: the
 * inviter's name, the invite link, and a QR code built from the registration code. The copy button
 * puts whatever link text is shown onto the clipboard under the label "地址". The activity sets its
 * own layout and binds its views in onCreate, then starts the request.
 */
package com.garlelio.chat.ui.me.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.model.InviteInfoBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.rongyun.RYBaseActivity;
import com.garlelio.commonlib.utils.TextCopyUtil;
import com.garlelio.commonlib.zxing.ZXingGenerater;

public class InviteActivity extends RYBaseActivity {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_web_link)
    TextView mTvWebLink;
    @BindView(R.id.tv_copylink)
    TextView mTvCopylink;
    @BindView(R.id.iv_QRCordCard)
    ImageView mIvQRCordCard;
    /**
     * 二维码bitmap
     */
    private Bitmap mQrcodeBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind. Binding must come before initData,
        // because the reply writes into the bound views.
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        initData();
    }


    public void initData() {
        setTitle(R.string.invite);

        reqInviteInfo();
    }

    /**
     * 请求接口   获取邀请详情
     */
    private void reqInviteInfo() {
        // Passes only a success callback. The views keep their layout text until a reply arrives.
        APIServiceImplement.getUserInviteInfo(this, BaseParam.getPublicParam(), this::onSuccess);
    }

    private void onSuccess(InviteInfoBean inviteInfoBean) {
        // Adds the suffix "的分享" to the nickname, so "Tom" becomes "Tom的分享".
        mTvName.setText(inviteInfoBean.getNickName() + "的分享");
        mTvWebLink.setText(inviteInfoBean.getInviterUrl());
        // Builds a square QR code whose sides are both the dp100 dimension converted to pixels.
        // The last argument is null.
        mQrcodeBitmap = ZXingGenerater.createQRCode(inviteInfoBean.getAppInviteRegisterQrCode(), getResources().getDimensionPixelOffset(R.dimen.dp100)
                , getResources().getDimensionPixelOffset(R.dimen.dp100), null);
        mIvQRCordCard.setImageBitmap(mQrcodeBitmap);
    }

    @OnClick({R.id.tv_back, R.id.tv_copylink})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // back
                finish();
                break;
            case R.id.tv_copylink:
                // copy
                TextCopyUtil.copy(this, mTvWebLink.getText().toString(), "地址");
                break;
            default:
                break;
        }
    }
}
