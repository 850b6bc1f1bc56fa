/*
 * Lets the user invite someone by text message: tapping the invite row fetches message text from
 * the server and opens an SMS composer prefilled with it. The click reaches onClick through
 * InviteFriendAcitivty_ViewBinding, reqMsgInfo builds and sends the request, and the server
 * callback onSuccess hands the returned text to doSendSMSTo.
 */
package com.garlelio.chat.rongyun.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.model.InviteRegisterMsgContent;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.rongyun.RYBaseActivity;

import java.util.Map;

public class InviteFriendAcitivty extends RYBaseActivity {

    @BindView(R.id.ll_msg_invite)
    LinearLayout mLlMsgInvite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend_acitivty);
        // Must follow setContentView, because binding looks the views up in the layout just set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_msg_invite)
    public void onClick() {
        reqMsgInfo();
    }

    private void reqMsgInfo() {
        Map param = BaseParam.getPublicParam();
        // The client type is added to the common parameters from getPublicParam before
        // getMsgContent is called.
        param.put("clientType","android");
        APIServiceImplement.getMsgContent(this,param,this::onSuccess);
    }

    private void onSuccess(InviteRegisterMsgContent inviteRegisterMsgContent) {
        doSendSMSTo(inviteRegisterMsgContent.getMsgContent());
    }

    public void doSendSMSTo(String content) {
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Messaging apps read the sms_body extra as the draft text of the new message.
        intent.putExtra("sms_body", content);
        intent.setType("vnd.android-dir/mms-sms");
        startActivity(intent);
    }
}
