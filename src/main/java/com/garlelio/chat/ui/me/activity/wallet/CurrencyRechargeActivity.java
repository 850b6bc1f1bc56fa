/*
 * Shows the deposit screen for one currency. initData reads the currency name from the launching
 * intent and the current user id, then asks a RechargeWalletSitePresenter for the wallet address.
 * When the presenter calls back with a RechargeSiteBean, the address is shown as text and rendered
 * into a QR bitmap, which is kept in bitmapUrl. The save and copy buttons act on that bitmap and
 * on the address text, so both have content only after the callback has run.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.RechargeWalletSiteContract;
import com.garlelio.chat.model.rechargewalletsite.RechargeSiteBean;
import com.garlelio.chat.presenter.RechargeWalletSitePresenter;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.ImageUtils;
import com.garlelio.commonlib.utils.StatusBarUtil;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.TextCopyUtil;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.commonlib.zxing.ZXingGenerater;

public class CurrencyRechargeActivity extends BaseActivity implements RechargeWalletSiteContract.IRechargeWalletSiteView {


  @BindView(R.id.view_top)
  View viewTop;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_back)
  TextView tvBack;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.img_right)
  ImageView imgRight;
  @BindView(R.id.rl_bar)
  RelativeLayout rlBar;
  @BindView(R.id.base_divider)
  View baseDivider;
  @BindView(R.id.base_view)
  LinearLayout baseView;
  @BindView(R.id.img_code)
  ImageView imgCode;
  @BindView(R.id.tv_save_code)
  TextView tvSaveCode;
  @BindView(R.id.tv_wallet_site)
  TextView tvWalletSite;
  @BindView(R.id.tv_copy_site)
  TextView tvCopySite;
  @BindView(R.id.tv_recharge_hint)
  TextView tvRechargeHint;
  @BindView(R.id.tv_recharge_hint2)
  TextView tvRechargeHint2;
  @BindView(R.id.tv_recharge_hint3)
  TextView tvRechargeHint3;


  /**
   * QR image of the last address received; null until getRechargeWalletSite has produced one, and
   * it is what the save button writes out.
   */
  private Bitmap bitmapUrl;
  private RechargeWalletSitePresenter rechargeWalletSitePresenter;
  private String walletCurrency;
  private String userId;

  @Override
  public void initData() {
    super.initData();
    StatusBarUtil.transparentStatusBar(mActivity);
    StatusBarUtil.setStatusBar(mActivity, viewTop);

    StatusBarUtil.setLightMode(mActivity);
    baseDivider.setVisibility(View.VISIBLE);
    // If the "currencyName" extra is absent this is null; it is passed to the presenter as is and
    // appears as the text null in the title.
    walletCurrency = getIntent().getStringExtra("currencyName");
    userId = UserConfig.getInstance().getUserId();

    // The presenter is created with this activity as its view, so its results arrive through
    // getRechargeWalletSite below.
    rechargeWalletSitePresenter = new RechargeWalletSitePresenter(this);
    rechargeWalletSitePresenter.getRechargeWalletSite(userId, walletCurrency);

    // The title is the currency name followed by a fixed suffix; for example, the name BTC is
    // placed in front of that suffix.
    tvTitle.setText(walletCurrency+"充币");
  }

  @OnClick({R.id.tv_back, R.id.tv_save_code, R.id.tv_copy_site})
  public void onViewClicked(View view) {
    // One handler serves all three buttons and picks the action by view id.
    switch (view.getId()) {
      case R.id.tv_back:
        finish();
        break;
      case R.id.tv_save_code:
        // isNotFastClick comes from BaseActivity; when it returns false the tap is ignored.
        if (!isNotFastClick())
          break;
        // A non-empty returned path means the image was written; an empty or null path shows the
        // failure toast instead.
        String path = ImageUtils.saveImageToPhotos(mActivity, bitmapUrl);
        if (!StringUtils.isEmpty(path)) {
          Toast.makeText(mActivity, "保存成功", Toast.LENGTH_SHORT).show();
        } else {
          ToastUtil.showShort("保存失败");
        }
        break;
      case R.id.tv_copy_site:
        if (!isNotFastClick())
          break;
        // Copies whatever the address view shows at that moment, which is empty text until the
        // presenter has answered.
        TextCopyUtil.copy(mActivity, tvWalletSite.getText().toString(), "地址");
        break;
    }
  }

  @Override
  public void getRechargeWalletSite(RechargeSiteBean rechargeSiteBean) {
    // Only a bean that StringUtils.isEmpty does not reject updates the screen; otherwise the
    // previous address and QR code stay.
    if (!StringUtils.isEmpty(rechargeSiteBean)) {
      String walletAddress = rechargeSiteBean.getWalletAddress();
      // Prefixing with an empty string turns a null address into the text null rather than
      // throwing.
      tvWalletSite.setText("" + walletAddress);

      createChineseQRCodeWithLogo(walletAddress);
    }
  }

  /**
   * 生成钱包地址二维码(不带 LOGO)
   */
  private void createChineseQRCodeWithLogo(String content) {
    // Builds a square code whose side is the dp228 dimension converted to whole pixels; the fourth
    // argument is passed as null.
    bitmapUrl = ZXingGenerater.createQRCode(content, getResources().getDimensionPixelOffset(R.dimen.dp228),
        getResources().getDimensionPixelOffset(R.dimen.dp228), null);
    imgCode.setImageBitmap(bitmapUrl);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_currency_recharge;
  }
}
