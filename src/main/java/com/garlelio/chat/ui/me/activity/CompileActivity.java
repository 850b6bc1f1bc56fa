/*
 * Edits one profile text value, the nickname, when the intent extra "COMPILE_NICKNAME" is 1. On
 * save, CompilePresenter reads the field name through getParameters and the text through getValue,
 * and it reports back through updateSucceed. That callback stores the nickname, broadcasts
 * "CHANGEINFO", pushes a rebuilt UserInfo into RongIM and Communicate, then finishes with result
 * code 1001. For any other type value the save button has no effect.
 */
package com.garlelio.chat.ui.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.CompileContract;
import com.garlelio.chat.presenter.CompilePresenter;
import com.garlelio.chat.rongyun.Communicate;
import com.garlelio.chat.rongyun.server.broadcast.BroadcastManager;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.ClearEditText;
import com.garlelio.commonlib.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class CompileActivity extends BaseActivity implements CompileContract.ICompileView {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * 昵称
     */
    public static final String USERNAME = "username";
    @BindView(R.id.et_compile)
    ClearEditText mEtCompile;

    /**
     * Read from the intent in initView. It defaults to 0 when the extra is absent, and only 1 is
     * acted on.
     */
    private int mType;
    private CompilePresenter mCompilePresenter;
    /**
     * Stays "" until a type-1 save sets it, so the presenter reads an empty name if it asks
     * earlier.
     */
    private String parameters = "";
    private String username;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_compile;
    }


    @Override
    public void initData() {
        super.initData();
        mCompilePresenter = new CompilePresenter(this);
        // Prefills the stored nickname first. initView runs afterwards, so a USERNAME extra wins
        // over it.
        mEtCompile.setText(UserConfig.getInstance().getNickName());
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mType = getIntent().getIntExtra("COMPILE_NICKNAME", 0);
        username = getIntent().getStringExtra(USERNAME);
        if (mType == 1) {
            mTvTitle.setText(R.string.nick_name);
            if (username != null) {
                mEtCompile.setText(username);
                // Moves the cursor to the end of the text. For example, "Tom" puts the cursor at
                // position 3.
                mEtCompile.setSelection(username.length());
            }
            mEtCompile.setHint(R.string.hint_nickname);
        }
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.save);
    }

    @OnClick({R.id.tv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // back
                finish();
                break;
            case R.id.tv_right:
                // commit
                handlerComplete();
                break;
            default:
                break;
        }
    }

    /**
     * 编辑完成按钮
     */
    private void handlerComplete() {
        if (mType == 1) {
            parameters = "nickName";

            // Input made only of spaces, such as "  ", trims to empty and is rejected. Valid input
            // still reaches the presenter untrimmed through getValue.
            if (TextUtils.isEmpty(mEtCompile.getText().toString().trim())) {
                ToastUtil.showShort(R.string.nickname_nor);
                return;
            }

            // The presenter pulls its values through getParameters and getValue. On success it
            // calls back into updateSucceed.
            mCompilePresenter.updateUserInfo();
        }
    }

    @Override
    public String getParameters() {
        return parameters;
    }

    @Override
    public String getValue() {
        return mEtCompile.getText().toString();
    }

    @Override
    public void updateSucceed() {
        // Saves the same untrimmed text that was sent, so the UserConfig read on the next line
        // returns the new nickname.
        UserConfig.getInstance().updateNickName(mEtCompile.getText().toString());
        BroadcastManager.getInstance(this).sendBroadcast("CHANGEINFO");
        // The head photo is read back from UserConfig and parsed as a Uri, so this UserInfo
        // combines the old avatar with the new name.
        UserInfo userInfo = new UserInfo(UserConfig.getInstance().getUserId(), UserConfig.getInstance().getNickName(), Uri.parse(UserConfig.getInstance().getHeadPhoto()));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        // Answers with this UserInfo for the user's own id only.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                return TextUtils.equals(s, userInfo.getUserId()) ? userInfo : null;
            }
        }, true);
        // Hands the same UserInfo to the app's own Communicate cache as well as to RongIM.
        Communicate.refreshUserInfoCache(userInfo);
        // Sends result code 1001 with an empty Intent to the caller before closing.
        setResult(1001, new Intent());
        finish();
    }
}
