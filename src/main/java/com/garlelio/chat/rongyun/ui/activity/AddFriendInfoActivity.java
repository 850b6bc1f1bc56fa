/*
 * Lets the user write a friend-request message, prefilled with their own nickname, for the entry
 * passed in "USERDETAILS". The right-hand header text serves as the send control. Tapping it posts
 * the message and the entry's friend id through APIServiceImplement.addFriends. A successful
 * request shows a toast and closes the screen; a failed one shows the server's message.
 */
package com.garlelio.chat.rongyun.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.model.NewFriendBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.rongyun.RYBaseActivity;
import com.garlelio.commonlib.utils.ClearEditText;
import com.garlelio.commonlib.utils.ToastUtil;

import java.util.Map;

/**
 * 描述:好友申请
 */

public class AddFriendInfoActivity extends RYBaseActivity {
    @BindView(R.id.et_text)
    ClearEditText mEtText;

    /**
     * Taken from the intent in initData; reqNewFriend reads its friend id directly, so the
     * launching intent must supply it.
     */
    private NewFriendBean.FriendsApplicationListBean mFriendBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend_info);
        ButterKnife.bind(this);
        // mTvRight belongs to the base layout, so it already exists after super.onCreate; here it
        // is shown and relabelled to act as the send button.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.send);
        mTvRight.setTextColor(getResources().getColor(R.color.white));
        initData();

    }

    private void initData() {
        mFriendBean = (NewFriendBean.FriendsApplicationListBean) getIntent()
                .getSerializableExtra("USERDETAILS");
        // The box is prefilled with a prefix and the current nickname; a nickname of "Ann" gives
        // "我是Ann".
        mEtText.setText("我是"+ UserConfig.getInstance().getNickName());
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqNewFriend();
            }
        });
    }

    /**
     * 申请成为好友
     */
    private void reqNewFriend() {
        Map<String,String> map = BaseParam.getPublicParam();
        // The text is read at the moment of the tap, so an emptied box sends an empty string.
        map.put("friendApplicationInfo",mEtText.getText().toString());
        map.put("friendId",mFriendBean.getFriendId());
        APIServiceImplement.addFriends(this,map,this::onSuccess,this::onFailure);
    }

    private void onFailure(Integer integer, String s) {
        ToastUtil.showShort(s);
    }

    /**
     * The result object is ignored; the toast and closing the screen are the only effects.
     */
    private void onSuccess(Object o) {
        ToastUtil.showShort("已发送");
        finish();
    }


}
