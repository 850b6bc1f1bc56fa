/*
 * Shows the account, phone number, pay-password state and identity-verification state, and routes
 * taps to the matching password or verification screens. Account and phone are read from
 * UserConfig once, in initData. The pay-password label is re-read in both initData and onStart,
 * and onStart also asks the server for the verification status. That response is stored in
 * idCardAuthStatus, which both sets the verification label and decides which screen the
 * verification row opens, so the row follows the last response received.
 */
package com.garlelio.chat.ui.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.model.wallet.UserStatusBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.login.AlterPasswordActivity;
import com.garlelio.chat.ui.login.ForgetPwdActivty;
import com.garlelio.chat.ui.me.activity.authentication.CertificationActivity;
import com.garlelio.chat.ui.me.activity.authentication.CheckCertificationActivity;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.httputils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 账号安全界面
 */
public class AccountSecurityActivity extends BaseActivity{
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.tv_login_pwd)
    TextView mTvLoginPwd;
    @BindView(R.id.fl_login_pwd)
    FrameLayout mFlLoginPwd;
    @BindView(R.id.tv_pay_pwd)
    TextView mTvPayPwd;
    @BindView(R.id.fl_pay_pwd)
    FrameLayout mFlPayPwd;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_authentication)
    TextView mTvAuthentication;
    @BindView(R.id.fl_certification)
    FrameLayout mFlCertification;

    /**
     * Reused for the two verification-check launches; it carries no state between taps.
     */
    private Intent intent;
    //支付密码
    private static final String IS_SET_PAYPASSWORD = "0";
    /**
     * Defaults to 0, so a tap on the verification row before the first status response opens
     * CertificationActivity as if the user were unverified.
     */
    private int idCardAuthStatus;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText(R.string.setting_account_security);
        mTvAccount.setText(UserConfig.getInstance().getUCode());
        mTvPhoneNumber.setText(UserConfig.getInstance().getPhoneNumber());
        setPwdStateView();
    }

    @OnClick({R.id.fl_login_pwd, R.id.fl_pay_pwd,R.id.tv_back,R.id.fl_certification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_login_pwd://修改登录密码
                // The COMPILE_NICKNAME extra tells the target screen which password it edits: 1
                // for login here, 2 for pay below.
                startActivity(new Intent(this,AlterPasswordActivity.class).putExtra("COMPILE_NICKNAME","1"));//修改登录密码为"1"
                break;
            case R.id.fl_pay_pwd://设置支付密码
                handlerSetPayPwd();
                break;
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.fl_certification://实名认证
                // Statuses 0 and 2 both lead to the form, 1 and 3 open the check screen with
                // status 1 and 2 respectively, and any other value ignores the tap.
                if(idCardAuthStatus==0){//未认证
                    startActivity(new Intent(this,CertificationActivity.class));
                }else if(idCardAuthStatus==1){//认证中
                    intent=new Intent(this,CheckCertificationActivity.class);
                    intent.putExtra("status",1);
                    startActivity(intent);
                }else if(idCardAuthStatus==2){//认证失败
                    startActivity(new Intent(this,CertificationActivity.class));
                }else if(idCardAuthStatus==3){//认证完成
                    intent=new Intent(this,CheckCertificationActivity.class);
                    intent.putExtra("status",2);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * An unset pay password opens ForgetPwdActivty titled for first-time setup, while a set one
     * opens AlterPasswordActivity to change it; both pass 2 in COMPILE_NICKNAME.
     */
    private void handlerSetPayPwd() {
        //1.判断是否设置过支付密码
        if (IS_SET_PAYPASSWORD.equals(UserConfig.getInstance().getIsPaymentPassword())) {//未设置支付密码
            //设置支付密码
            startActivity(new Intent(this, ForgetPwdActivty.class).putExtra("COMPILE_NICKNAME", "2")
                    .putExtra("title", "设置支付密码"));
        } else {
            startActivity(new Intent(this, AlterPasswordActivity.class).putExtra("COMPILE_NICKNAME", "2"));//修改支付密码为"2"
        }
    }


    /**
     * 通过支付密码状态判断文本显示
     */
    private void setPwdStateView() {
        //1.判断是否设置过支付密码
        if (IS_SET_PAYPASSWORD.equals(UserConfig.getInstance().getIsPaymentPassword())) {//未设置支付密码
            mTvPayPwd.setText(R.string.not_set);
        } else {
            mTvPayPwd.setText(R.string.soudn_settings);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        //页面启动时候，判断用户是否设置过支付密码
        setPwdStateView();

        // Fired on every start; the label and idCardAuthStatus change only when a response
        // arrives.
        getUserStatus();
    }

    private void getUserStatus(){
        Map<String,String> map=BaseParam.getPublicParam();
        // flag is added before signing, so the signature covers it.
        map.put("flag","2");

        Map<String,String> _map =new HashMap<>();
        // The signature is computed over the parameters without itself, and putAll then merges
        // them in, so the request carries sign plus every signed parameter.
        _map.put("sign",BaseParam.CreateSign(map));
        _map.putAll(map);

        // The request runs on a new thread and its result is delivered on the main thread, which
        // the label updates in onSuccess need.
        RetrofitUtils.newInstence("http://api.service.example/").create(APIService.class)
                .getUserStatus(_map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserStatusBean>(mActivity,true) {
                    @Override
                    public void onSuccess(UserStatusBean bean) {
                        idCardAuthStatus=bean.getStatus();
                        // A status outside 0 to 3 leaves the label unchanged, though
                        // idCardAuthStatus is still updated.
                        switch (idCardAuthStatus){
                            case 0:
                                  mTvAuthentication.setText("未认证");
                                break;
                            case 1:
                                mTvAuthentication.setText("认证中");
                                break;
                            case 2:
                                mTvAuthentication.setText("认证失败");
                                break;
                            case 3:
                                mTvAuthentication.setText("认证成功");
                                break;
                        }

                    }

                });
    }
}
