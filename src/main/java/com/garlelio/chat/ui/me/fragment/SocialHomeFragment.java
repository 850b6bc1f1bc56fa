/*
 * Shows how many friends the user has invited and the income earned from them, fetched once from
 * the server when the fragment's data is set up. The back label finishes the hosting activity, and
 * the invite row opens InviteActivity. The network Subscription is kept in a field so
 * onDestroyView can cancel it before the views are torn down.
 */
package com.garlelio.chat.ui.me.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.bean.SocialHomeBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.me.activity.InviteActivity;
import com.garlelio.commonlib.framework.BaseFragment;
import com.garlelio.commonlib.utils.StatusBarUtil;
import com.garlelio.httputils.RetrofitUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分布社交首页
 */

public class SocialHomeFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;//收益金额
    @BindView(R.id.tv_friend_number)
    TextView tvFriendNumber;//好友人数
    @BindView(R.id.rl_pleaseBtn)
    RelativeLayout rlPleaseBtn;//邀请有礼

    /**
     * Holds the request started by getData, so onDestroyView can cancel it if it is still running.
     */
    private Subscription mSubscription;


    public static SocialHomeFragment newInstance() {
        return new SocialHomeFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_social_home;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.setTranslucentStatus(getActivity());
        getData();
    }


    @OnClick({R.id.tv_back, R.id.rl_pleaseBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Back finishes the whole hosting activity, not only this fragment.
                mActivity.finish();
                break;
            case R.id.rl_pleaseBtn://邀请有礼
                Intent intent = new Intent(mActivity, InviteActivity.class);
                startActivity(intent);
                break;
        }
    }

    //获取受邀人数收益详情
    private void getData() {
        // The request carries only the public parameters and their sign, with no paging or user
        // id.
        Map<String, String> params = BaseParam.getPublicParam();
        Map<String, String> commonParams = new HashMap<>();
        commonParams.put("sign", BaseParam.CreateSign(params));
        commonParams.putAll(params);
        mSubscription = RetrofitUtils.newInstence("https://api.chat.example/").create(APIService.class)
                .getInviteDistributeSocial(commonParams).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SocialHomeBean>(mActivity, true) {
                    @Override
                    public void onSuccess(SocialHomeBean bean) {
                        Log.e("分布社交首页数据", "===" + bean.toString());
                        // The friend count is placed between a fixed label and a unit suffix.
                        tvFriendNumber.setText("我邀请的好友： " + bean.getCount() + "人");
                        BigDecimal socialIncome = bean.getSocialIncome();
                        DecimalFormat df = new DecimalFormat("#,##0.00");
                        // Only income above zero is formatted; zero or a negative value shows the
                        // no-income text. Example: 1234.5 with the #,##0.00 pattern becomes
                        // 1,234.50, and 0.5 becomes 0.50.
                        if (socialIncome.compareTo(new BigDecimal("0")) > 0) {
                            String str = df.format(socialIncome);
                            tvEarnings.setText(str);
                        } else {
                            tvEarnings.setText("暂无收益");
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before super.onDestroyView keeps a late reply from writing into tvEarnings
        // or tvFriendNumber after the views are gone; the check skips a missing or already
        // finished subscription.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
