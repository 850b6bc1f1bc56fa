/*
 * Shows the installed app version on the about screen and compares it with the latest version
 * reported by the server. initData fills in the title and local version, then starts the server
 * query. Its success callback stores the result and rewrites the version text. Only after that
 * does a tap on the check-updates row hand the stored result to VersionCheckUtil.
 */
package com.garlelio.chat.ui.me.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.api.APIServiceImplement;
import com.garlelio.chat.model.LatestVersionEntity;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.utils.VersionCheckUtil;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.SystemUtil;

/**
 * 关于界面
 */
public class AboutActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_version)
    TextView mTvVerison;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.rl_check_updates)
    RelativeLayout mRlCheckUpdates;
    /**
     * Stays null until the server answers, which keeps the check-updates tap inactive in the
     * meantime.
     */
    private LatestVersionEntity mVersionEntity;

    @Override
    public void initData() {
        super.initData();
        mTvTitle.setText(R.string.about);
        // Shows the local version first so the label is filled even if the query never succeeds;
        // for example, version name 2.1 gives V2.1.
        mTvVerison.setText("V"+ SystemUtil.getVersionName(this));

        reqVersionCheckout();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @OnClick({R.id.tv_back, R.id.rl_check_updates})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_check_updates://版本升级
                handlerVersionUpgrade();
                break;
        }
    }

    /**
     * 点击版本升级进行的操作
     */
    private void handlerVersionUpgrade() {
        // A tap before the response arrives, or after a failed query, does nothing.
        if(mVersionEntity!=null){
           VersionCheckUtil.versionCheck(mVersionEntity,this,1);
        }
    }

    /**
     * 从服务器查询最新app 版本信息
     */
    private void reqVersionCheckout() {
        // The callbacks are method references, so responses land in versionOnSuccess or
        // versionError on this instance.
        APIServiceImplement.getLatestApp(this, BaseParam.getPublicParam(),this::versionOnSuccess,this::versionError );
    }

    private void versionOnSuccess(LatestVersionEntity latestVersionEntity){
        mVersionEntity=latestVersionEntity;
        // This is plain string inequality, so any mismatch, newer or older, shows both versions:
        // local 2.1 and server 2.3 give V2.1 - V2.3, while equal values restore the single-version
        // text.
        if(!(mVersionEntity.getAppNum().equals(SystemUtil.getVersionName(this)))){
            mTvVerison.setText("V"+SystemUtil.getVersionName(this)+" - V"+latestVersionEntity.getAppNum());
        }else{
            mTvVerison.setText("V"+ SystemUtil.getVersionName(this));
        }
    }

    private void versionError(Integer code,String error){

    }


}
