/*
 * The social section's "me" page: it shows member counts and rewards for three levels and links to
 * the member list and the city-partner screen. initData binds the views and click handlers, then
 * loads the figures once. The loaded bean is kept and passed to the member screen, so that row
 * does nothing until the load has succeeded.
 */
package com.garlelio.chat.ui.me.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.bean.MemberNumberBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.ui.me.activity.CityPartnerActivity;
import com.garlelio.chat.ui.me.activity.MemberActivity;
import com.garlelio.commonlib.framework.BaseFragment;
import com.garlelio.httputils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分布社交 我的：三级会员人数与收益，旗下会员，城市合伙人
 */
public class SocialMeFragment extends BaseFragment {

    private TextView tvOneMember, tvTwoMember, tvThreeMember;
    /**
     * Null until the first successful load, set by getData and read by the member row's click.
     */
    private MemberNumberBean memberNumberBean;

    public static SocialMeFragment newInstance() {
        return new SocialMeFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_social_me;
    }

    @Override
    public void initData() {
        super.initData();
        View view = getView();
        ((TextView) view.findViewById(R.id.tv_title)).setText("我的");
        view.findViewById(R.id.tv_back).setOnClickListener(v -> mActivity.finish());
        tvOneMember = view.findViewById(R.id.tv_one_member);
        tvTwoMember = view.findViewById(R.id.tv_two_member);
        tvThreeMember = view.findViewById(R.id.tv_three_member);
        view.findViewById(R.id.rl_member).setOnClickListener(v -> {
            // A tap before the data has arrived is ignored, rather than opening the member screen
            // without its counts.
            if (memberNumberBean != null) {
                Intent intent = new Intent(mActivity, MemberActivity.class);
                intent.putExtra(MemberActivity.NUMBER, memberNumberBean);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.rl_city_partner).setOnClickListener(v ->
                startActivity(new Intent(mActivity, CityPartnerActivity.class)));
        getData();
    }

    //获取三级会员人数与收益
    private void getData() {
        Map<String, String> params = BaseParam.getPublicParam();
        Map<String, String> commonParams = new HashMap<>();
        // Only the public parameters are signed, because this request carries no others.
        commonParams.put("sign", BaseParam.CreateSign(params));
        commonParams.putAll(params);
        RetrofitUtils.newInstence("https://api.chat.example/").create(APIService.class)
                .getUserThreeReward(commonParams).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MemberNumberBean>(mActivity, false) {
                    @Override
                    public void onSuccess(MemberNumberBean bean) {
                        // Kept before the texts are filled, so the member row opens with the same
                        // figures that are shown here.
                        memberNumberBean = bean;
                        // Each line joins the count and the reward exactly as the bean gives them:
                        // 3 members and 12.5 give "一度会员：3人  收益：12.5".
                        tvOneMember.setText("一度会员：" + bean.getUserOneCount() + "人  收益：" + bean.getUserOneReward());
                        tvTwoMember.setText("二度会员：" + bean.getUserTwoCount() + "人  收益：" + bean.getUserTwoReward());
                        tvThreeMember.setText("三度会员：" + bean.getUserThreeCount() + "人  收益：" + bean.getUserThreeReward());
                    }
                });
    }
}
