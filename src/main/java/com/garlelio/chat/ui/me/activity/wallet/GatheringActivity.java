/*
 * Shows the receiving QR code for one of the user's currencies and lets the user switch currency
 * from a bottom popup. initData asks CurrencyListPresenter for the currency list. getCurrencyList
 * takes the first currency, shows it, and asks GatheringPresenter for its receiving address;
 * getGatheringSite turns the answer into a QR bitmap. The popup lists sortList, which that first
 * callback fills, and picking an entry repeats the address request for the new currency.
 * walletCurrency holds the currency name being shown, and bitmapUrl holds the latest QR bitmap,
 * which onDestroy recycles.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlelio.chat.R;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.CurrencyListContract;
import com.garlelio.chat.contract.GatheringContract;
import com.garlelio.chat.model.currencylist.CurrencyInfo;
import com.garlelio.chat.model.gathering.GatheringBean;
import com.garlelio.chat.presenter.CurrencyListPresenter;
import com.garlelio.chat.presenter.GatheringPresenter;
import com.garlelio.chat.ui.adapter.CurrencySortAdapter;
import com.garlelio.commonlib.framework.BaseActivity;
import com.garlelio.commonlib.utils.StatusBarUtil;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.SystemUtil;
import com.garlelio.commonlib.zxing.ZXingGenerater;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款
 */
public class GatheringActivity extends BaseActivity implements CurrencyListContract.ICurrencyListView
        , GatheringContract.IGatheringView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    ImageView tvRight;
    @BindView(R.id.ll_wallet_right)
    LinearLayout llWalletRight;
    @BindView(R.id.img_currency)
    ImageView imgCurrency;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.rl_currency)
    RelativeLayout rlCurrency;
    @BindView(R.id.img_QuickMark)
    ImageView imgQuickMark;

    private CurrencyListPresenter currencyListPresenter;
    private GatheringPresenter gatheringPresenter;
    private String userId;
    /**
     * Currencies offered in the popup. It stays empty until getCurrencyList has run, so an early
     * tap opens an empty list.
     */
    private List<CurrencyInfo> sortList = new ArrayList<>();
    /**
     * Name of the currency whose address is shown; it is sent together with userId to
     * gatheringSite.
     */
    private String walletCurrency;
    private PopupWindow popupWindow;
    private Bitmap bitmapUrl;

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.setTranslucentStatus(this); //设置透明状态栏
        userId = UserConfig.getInstance().getUserId();
        currencyListPresenter = new CurrencyListPresenter(this);
        gatheringPresenter = new GatheringPresenter(this);
        // Only the currency list is requested here; the address request waits for its answer.
        currencyListPresenter.getCurrencyList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gathering;
    }

    @OnClick({R.id.tv_back, R.id.rl_currency})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_currency:     //币种切换
                if (!isNotFastClick()) {
                    return;
                }
                showChoiceCurrency();
                break;
        }
    }

    //显示当前用户存在的币种
    @Override
    public void getCurrencyList(List<CurrencyInfo> list) {
        // An empty or missing list leaves the currency label, the QR code and sortList untouched.
        if (StringUtils.isEmpty(list)) {
            return;
        }
        // The first entry of the list becomes the default currency.
        String name = list.get(0).getName();
        String icon = list.get(0).getIcon();
        walletCurrency = name;
        tvCurrency.setText("" + walletCurrency);
        // The grey color fills the icon while it loads and stays if loading fails.
        RequestOptions options = new RequestOptions().placeholder(R.color.FFDDDDDD)
                .error(R.color.FFDDDDDD);
        Glide.with(mActivity).load(icon).apply(options).into(imgCurrency);
        // The answer arrives in getGatheringSite, which draws or clears the QR code.
        gatheringPresenter.gatheringSite(userId, walletCurrency);//获取收款地址
        sortList.addAll(list);
    }

    //显示收款二维码
    @Override
    public void getGatheringSite(GatheringBean bean) {
        String qrCodeTypeAddress = bean.getQrCodeTypeAddress();
        // Without an address, the QR code of the previous currency is cleared.
        if (StringUtils.isEmpty(qrCodeTypeAddress)) {
            imgQuickMark.setImageDrawable(null);
            return;
        }
        createChineseQRCodeWithLogo(qrCodeTypeAddress);
    }

    //生成二维码
    private void createChineseQRCodeWithLogo(String url) {
        // Makes a square QR code, with the dp228 dimension resolved to pixels for both width and
        // height. The bitmap is kept in bitmapUrl so onDestroy can recycle it.
        bitmapUrl = ZXingGenerater.createQRCode(url,
                getResources().getDimensionPixelOffset(R.dimen.dp228), getResources().getDimensionPixelOffset(R.dimen.dp228), null);
        imgQuickMark.setImageBitmap(bitmapUrl);
    }

    //显示选择币种弹框
    private void showChoiceCurrency() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_sort_choice, null); //加载弹框布局
        int screenHeight = StringUtils.getScreenHeight(mActivity);
        // The popup spans the full width and half the screen height, for example 960 px on a 1920
        // px screen. Overriding showAtLocation and dismiss ties the 0.7 dimming of the activity to
        // showing and the reset to 1.0 to every dismissal path: cancel, outside touch, content
        // touch and item pick.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2, true) {
            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                SystemUtil.setBackgroundAlpha(GatheringActivity.this, 0.7f);
                super.showAtLocation(parent, gravity, x, y);
            }

            @Override
            public void dismiss() {
                super.dismiss();
                SystemUtil.setBackgroundAlpha(GatheringActivity.this, 1.0f);
            }
        };
        popupWindow.setFocusable(true);        //加上这个popupWindow中的RecyclerView才可以接收点击事件
        popupWindow.setTouchable(true);        //设置popupWindow可点击
        // 设置空背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Together with the background set just above, this lets touches outside the popup dismiss
        // it.
        popupWindow.setOutsideTouchable(true); //设置popupWindow外部可点击
        RecyclerView rvAllCurrency = (RecyclerView) contentView.findViewById(R.id.rv_all_currency); //获取弹框指定控件
        TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        if (!popupWindow.isShowing()) {
            //第一个参数：parent，弹窗的锚点，即相对位置，同时也可以用来获取WindowToken
            popupWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);

        } else {
            popupWindow.dismiss();
        }
        // The list is filled after the popup is shown, and its items come from sortList at this
        // moment.
        rvAllCurrency.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAllCurrency.setHasFixedSize(true);
        rvAllCurrency.setItemAnimator(new DefaultItemAnimator());
        final CurrencySortAdapter currencySortAdapter = new CurrencySortAdapter(sortList);
        rvAllCurrency.setAdapter(currencySortAdapter);
        currencySortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isNotFastClick()) {
                    return;
                }
                // Picking a currency updates the label and icon, closes the popup and fetches that
                // currency's address, which then replaces the QR code through getGatheringSite.
                CurrencyInfo currencyInfo = (CurrencyInfo) currencySortAdapter.getData().get(position);
                String icon = currencyInfo.getIcon();
                walletCurrency = currencyInfo.getName();
                tvCurrency.setText("" + walletCurrency);
                RequestOptions options = new RequestOptions().placeholder(R.color.FFDDDDDD)
                        .error(R.color.FFDDDDDD);
                Glide.with(mActivity).load(icon).apply(options).into(imgCurrency);
                popupWindow.dismiss();
                gatheringPresenter.gatheringSite(userId, walletCurrency);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Touches that reach the content view itself, not taken by its children, close the popup;
        // returning true consumes them.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return true;
            }
        });
    }

    /**
     * 当Activity退出的时候，需要调用以下方法，回收图片资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the latest QR bitmap once the activity is destroyed; the isRecycled check skips a
        // bitmap that is already freed.
        if (bitmapUrl != null && !bitmapUrl.isRecycled()) {
            bitmapUrl.recycle();
        }
    }
}
