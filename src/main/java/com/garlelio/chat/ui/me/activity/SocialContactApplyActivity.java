/*
 * Shows a city-partner application form whose state comes from the server. initData fetches the
 * user's record; on success the minimum holding, the user's own holding, the status code and the
 * stored reason texts are cached in fields, and setView then lays out the screen for that status.
 * The submit button serves two flows: when status is 2 or 3 a click only turns the form back into
 * an empty editable application, and for any other status it sends the typed reason once the
 * holding and length checks pass. Both requests sign the public parameters with
 * BaseParam.CreateSign, run on a new thread and deliver their results to BaseObserver callbacks on
 * the main thread.
 */
package com.garlelio.chat.ui.me.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.bean.CityPartnerBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.StatusBarUtil;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.RetrofitUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SocialContactApplyActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.social_edit_title)
    TextView socialEditTitle;
    @BindView(R.id.social_content)
    EditText socialContent;
    @BindView(R.id.submitBtn)
    TextView submitBtn;
    @BindView(R.id.social_hint)
    TextView socialHint;
    @BindView(R.id.social_statehint)
    TextView socialStatehint;

    /**
     * Minimum holding needed to apply, then the user's own holding. Both stay null until the
     * record arrives, and while either is null a submit click does nothing.
     */
    private BigDecimal decimalMinWpn;
    private BigDecimal decimalMyWpn;
    /**
     * Server status code. setView handles 0, 2 and 3, and the submit click sets it to 4 after
     * resetting the form. Before the record loads it has the default value 0.
     */
    private int status;
    private String rejectReason;
    private String applicationReason;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_social_apply;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.setTranslucentStatus(this);
        getCityPartnerData();
    }

    @OnClick({R.id.submitBtn, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.submitBtn:
                // Statuses 2 and 3 show a read-only history with a reapply button, so the first
                // click only reopens the form. Setting status to 4 sends the next click down the
                // submit path.
                if (status == 2 || status == 3) {
                    socialStatehint.setVisibility(View.GONE);
                    socialHint.setVisibility(View.VISIBLE);
                    socialEditTitle.setText("申请理由：");
                    submitBtn.setText("提交申请");

                    socialContent.setFocusableInTouchMode(true);
                    socialContent.setFocusable(true);
                    socialContent.setEnabled(true);
                    socialContent.setText("");
                    status = 4;
                } else {
                    // Stops clicks that come before getCityPartnerData has filled in the amounts,
                    // or after the record came back null.
                    if (decimalMyWpn == null || decimalMinWpn == null) {
                        break;
                    }
                    // compareTo must be strictly greater, so a holding equal to the minimum is
                    // refused. With a minimum of 100, a holding of 100 shows the refusal toast,
                    // while 100.01 goes on to the length check.
                    if (decimalMyWpn.compareTo(decimalMinWpn) > 0) {
                        // The length is counted in UTF-16 chars of the raw text, so spaces and
                        // line breaks count toward the 30.
                        if (socialContent.getText().toString().length() >= 30) {
                            SubmitData();
                        } else {
                            ToastUtil.showShort("请输入不少于30字的申请理由");
                        }
                    } else {
                        ToastUtil.showShort("持仓小于" + decimalMinWpn + "WPN无法申请");
                    }
                }

                break;
        }
    }


    /**
     * 提交数据
     */
    private void SubmitData() {
        // The reason is added to the public parameters before signing, so the sign covers it. The
        // sign and every signed entry then go into a separate map, which keeps sign out of what
        // was signed.
        Map<String, String> burse = BaseParam.getPublicParam();
        burse.put("applicationReason", socialContent.getText().toString());
        Map<String, String> param = new HashMap<>();
        String sign = BaseParam.CreateSign(burse);
        param.put("sign", sign);
        param.putAll(burse);
        RetrofitUtils.newInstence("https://api.chatapp.example/")
                .create(APIService.class)
                .insertCityPartnerRecord(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object o) {

                        Log.e("SocialContactApply--", "onSuccess");
                        // Applies the same locked layout that setView uses for status 0; the
                        // status field itself keeps its old value.
                        socialStatehint.setText("申请成功，请等待审核结果…");
                        socialStatehint.setVisibility(View.VISIBLE);
                        submitBtn.setVisibility(View.GONE);
                        socialHint.setVisibility(View.GONE);

                        socialContent.setFocusableInTouchMode(false);
                        socialContent.setFocusable(false);
                        socialContent.setEnabled(false);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // BaseObserver handles the failure, and this override only adds a log line
                        // with the code.
                        super.onFailure(code, msg);
                        Log.e("SocialContactApply--", "onFailure" + code);
                    }
                });
    }

    /**
     * 查询城市合伙人申请信息
     */
    public void getCityPartnerData() {
        // The query carries only the public parameters plus their sign.
        Map<String, String> burse = BaseParam.getPublicParam();
        Map<String, String> param = new HashMap<>();
        String sign = BaseParam.CreateSign(burse);
        param.put("sign", sign);
        param.putAll(burse);
        RetrofitUtils.newInstence("https://api.chatapp.example/")
                .create(APIService.class)
                .getCityPartnerRecordByUserid(param)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CityPartnerBean>(mActivity, true) {
                    @Override
                    public void onSuccess(CityPartnerBean cityPartnerBean) {
                        Log.e("查看城市合伙人", "===" + cityPartnerBean);

                        // A null record leaves every field at its default, so the views keep their
                        // layout state and submit clicks stop at the null check.
                        if (cityPartnerBean != null) {
                            decimalMinWpn = cityPartnerBean.getCityPartnerExpendableCaptial();
                            decimalMyWpn = cityPartnerBean.getExpendableCapital();
                            status = cityPartnerBean.getStatus();

                            socialHint.setText("持仓小于" + String.valueOf(decimalMinWpn) + "WPN将无法申请");
                            rejectReason = cityPartnerBean.getRejectReason();
                            applicationReason = cityPartnerBean.getApplicationReason();
                            // Runs only after the fields above are set, since setView reads
                            // status, applicationReason and rejectReason.
                            setView();
                        }
                    }
                });
    }

    /**
     * A status other than 0, 2 or 3 leaves every view unchanged.
     */
    private void setView() {
        //申请模式
        if (status == 0) {
            socialStatehint.setText("申请成功，请等待审核结果…");
            socialStatehint.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.GONE);
            socialHint.setVisibility(View.GONE);

            socialContent.setFocusableInTouchMode(false);
            socialContent.setFocusable(false);
            socialContent.setEnabled(false);
            socialContent.setText(applicationReason);
        } else if (status == 2) {//驳回
            socialStatehint.setText("你的申请被驳回，请重新申请");
            socialStatehint.setVisibility(View.VISIBLE);
            socialHint.setVisibility(View.GONE);

            submitBtn.setText("重新申请");

            socialContent.setFocusableInTouchMode(false);
            socialContent.setFocusable(false);
            socialContent.setEnabled(false);

            socialContent.setText(applicationReason);
        } else if (status == 3) {//取消
            socialStatehint.setVisibility(View.GONE);
            socialHint.setVisibility(View.GONE);

            socialContent.setFocusableInTouchMode(false);
            socialContent.setFocusable(false);
            socialContent.setEnabled(false);

            submitBtn.setText("重新申请");
            socialEditTitle.setText("非常遗憾，你因为以下原因被取消了城市合伙人资格：");
            socialContent.setText(rejectReason);
        }
    }
}
