/*
 * Shows the user's real-name verification status along with the name and ID card stored on the
 * server. initData picks the status message from the "status" intent extra, then requests the user
 * record. That record's callback fills in the name and a masked ID card. The back and confirm
 * buttons behave the same way: status 3 opens account security, and any other status closes the
 * screen.
 */
package com.garlelio.chat.ui.me.activity.authentication;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.model.login.LoginEntity;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.me.activity.AccountSecurityActivity;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.httputils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckCertificationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_status_tip)
    TextView mTvStatusTip;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_identity_card)
    TextView mTvIdentityCard;
    /**
     * Comes from the "status" extra and is -1 when the extra is missing. Values other than 1, 2
     * and 3 leave the tip text as the layout sets it.
     */
    private int mStatus;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_check_certification;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText("实名认证");
        mStatus = getIntent().getIntExtra("status", -1);
        if (mStatus == 1) {
            mTvStatusTip.setText("你已成功提交实名认证申请，请等待审核");
        } else if (mStatus == 2) {
            mTvStatusTip.setText("“恭喜”您成功认证");
        } else if (mStatus == 3) {
            mTvStatusTip.setText("你已成功提交实名认证申请，请等待审核");
        }
        getUserInfo();
    }

    @OnClick({R.id.tv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_confirm:
                // Status 3 opens AccountSecurityActivity without finishing this screen, so going
                // back returns here.
                if (mStatus == 3) {
                    startActivity(new Intent(CheckCertificationActivity.this, AccountSecurityActivity.class));
                } else {
                    finish();
                }
                break;
        }
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        Map<String, String> param = BaseParam.getPublicParam();
        // The user record is looked up by the phone number held in UserConfig.
        param.put("loginName", UserConfig.getInstance().getPhoneNumber());
        Map<String, String> map = new HashMap<>();
        map.put("sign", BaseParam.CreateSign(param));
        map.putAll(param);
        RetrofitUtils
                .newInstence("http://api.service.example/")
                .create(APIService.class)
                .getUserInfo(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginEntity>(mActivity, true) {
                    @Override
                    public void onSuccess(LoginEntity loginEntity) {
                        // The name is shown only when present, so an empty name leaves the view's
                        // existing text in place.
                        if (!TextUtils.isEmpty(loginEntity.getRealName())) {
                            mTvName.setText(loginEntity.getRealName());
                        }
                        String idCard = loginEntity.getIdCard();
                        if (!TextUtils.isEmpty(idCard)){
                            // Keeps the first and last four characters of an 18-character run and
                            // masks the ten between them, e.g. "123456789012345678" becomes
                            // "1234**********5678". A 15-character number has no match and is
                            // shown unchanged.
                            idCard = idCard.replaceAll("(\\d{4})\\d{10}(\\w{4})","$1**********$2");
                            mTvIdentityCard.setText(idCard);
                            // When an ID card is present, the name is written without a check,
                            // even if it is empty.
                            mTvName.setText(loginEntity.getRealName());
                        }
                    }
                });
    }
}
