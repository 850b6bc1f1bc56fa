/*
 * Shows the user's city partner standing: held amount, reward and member count, refreshed from the
 * server each time the screen resumes. The fetched status sets the confirm button's label and
 * where it leads. Status 1 opens ReturnsDetailedActivity; any other value opens
 * SocialContactApplyActivity. Requests use the same pattern as the other screens: the public
 * params are signed and merged with the sign, the call runs on a new thread, and results arrive on
 * the main thread.
 */
package com.garlelio.chat.ui.me.activity;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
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
import com.garlelio.httputils.RetrofitUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description:"城市合伙人"
 */

public class CityPartnerActivity extends BaseActivity {

    @BindView(R.id.partner_type)
    TextView partnerType;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_takenumber)
    TextView tvTakenumber;
    @BindView(R.id.partner_earnings)
    TextView partnerEarnings;
    @BindView(R.id.partner_person)
    TextView partnerPerson;
    @BindView(R.id.parhner_content)
    TextView parhnerContent;
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;
    /**
     * Both start at zero and are replaced from the server record in getCityPartnerData; of the
     * two, only myWPN is shown on screen.
     */
    private BigDecimal MinWPN = new BigDecimal("0");//最低WPN
    private BigDecimal myWPN = new BigDecimal("0");//我的WPN
    /**
     * Last status received from the server. It stays 0 until a non-null record arrives, so a tap
     * before then opens the apply screen.
     */
    int status;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_city_partner;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.setTranslucentStatus(this);
        // Html.fromHtml turns each <br> into a line break, giving an intro line followed by four
        // numbered benefits.
        parhnerContent.setText(Html.fromHtml("成为城市合伙人，可获得以下权益：<br><br>1、获取丰厚的社区奖励<br>" +
                " 2、零距离了解wpnchat发展进程 <br>3、共同参与wpnchat的规划拓展<br> 4、免费参加wpnchat发起的活动"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than initData means the values are loaded again after
        // returning from the apply or detail screen.
        getCityPartnerData();
    }

    @OnClick({R.id.tv_back, R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.confirmBtn:
                if (status==1){
                    startActivity(new Intent(mActivity,ReturnsDetailedActivity.class));
                }else {
                    startActivity(new Intent(mActivity,SocialContactApplyActivity.class));
                }
                break;
        }
    }

    public void getCityPartnerData() {
        Map<String, String> param = BaseParam.getPublicParam();
        Map<String, String> maptest = new HashMap<>();
        // The sign is computed over the public params alone, before it is added to the map it is
        // sent in.
        maptest.put("sign",  BaseParam.CreateSign(param));
        maptest.putAll(param);
        RetrofitUtils.newInstence("http://api.example/")
                .create(APIService.class)
                .getCityPartnerRecordByUserid(maptest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CityPartnerBean>(mActivity,true) {
                    @Override
                    public void onSuccess(CityPartnerBean cityPartnerBean) {
                        Log.e("查看城市合伙人","==="+cityPartnerBean);
                        // A null record leaves every view and the stored status unchanged.
                        if (cityPartnerBean!=null){

                            MinWPN = cityPartnerBean.getCityPartnerExpendableCaptial();//合伙人最低需求
                            myWPN = cityPartnerBean.getExpendableCapital();
                            // Groups thousands and always shows two decimals: 1234.5 becomes
                            // "1,234.50" and 0 becomes "0.00".
                            DecimalFormat def = new DecimalFormat("#,##0.00");
                            tvTakenumber.setText(""+def.format(myWPN));//用户拥有的WPN
                            partnerEarnings.setText(""+cityPartnerBean.getRewardMoney());//收益
                            partnerPerson.setText(""+cityPartnerBean.getMyMember());
                            // Saved in the field so onViewClicked can choose the target screen
                            // with the same value that set the label.
                            status = cityPartnerBean.getStatus();
                            if (status==1){
                                confirmBtn.setText("收益详情");
                            }else {
                                confirmBtn.setText("点亮城市合伙人");
                            }

                        }
                    }
                });
    }
}
