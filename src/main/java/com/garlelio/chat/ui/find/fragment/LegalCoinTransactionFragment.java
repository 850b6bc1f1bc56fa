/*
 * Shows a pageable list of trade adverts for one direction, chosen by the "exchangeType" argument,
 * and gates ordering from an advert behind several account checks. initData reads the direction
 * and builds the presenter, then initViews sets up the list, asks for page 1, starts the
 * card-status and real-name-status requests and builds the payment-password dialog. The presenter
 * answers through getLegalTenderData, which is the only place pageNum advances, so refresh and
 * load-more both request whatever page that field holds. A tapped advert is kept in
 * advertisementEntity because the password check finishes in a later network callback that reads
 * it to open the order screen.
 */
package com.garlelio.chat.ui.find.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlelio.chat.R;
import com.garlelio.chat.api.APIService;
import com.garlelio.chat.base.BaseObserver;
import com.garlelio.chat.config.UserConfig;
import com.garlelio.chat.contract.LegalTenderContract;
import com.garlelio.chat.model.currencylist.CurrencyInfo;
import com.garlelio.chat.model.legaltender.AdvertisementEntity;
import com.garlelio.chat.model.wallet.UserStatusBean;
import com.garlelio.chat.param.BaseParam;
import com.garlelio.chat.presenter.LegalTenderPresenter;
import com.garlelio.chat.ui.adapter.LegalTenderDealAdapter;
import com.garlelio.chat.ui.find.TransactionBuyActivity;
import com.garlelio.chat.ui.login.ForgetPwdActivty;
import com.garlelio.chat.ui.me.activity.AccountSecurityActivity;
import com.garlelio.chat.ui.me.activity.BankCardActivity;
import com.garlelio.chat.widget.PasswordDialog;
import com.garlelio.chat.widget.PsdListener;
import com.garlelio.commonlib.dialog.CommonDialogFragment;
import com.garlelio.commonlib.framework.BaseReplaceFragment;
import com.garlelio.commonlib.utils.EncryptUtils;
import com.garlelio.commonlib.utils.StringUtils;
import com.garlelio.commonlib.utils.ToastUtil;
import com.garlelio.httputils.RetrofitUtils;
import com.garlelio.httputils.base.ResponseCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 法币交易
 */

public class LegalCoinTransactionFragment extends BaseReplaceFragment implements LegalTenderContract.ILegalTenderView {
    @BindView(R.id.rv_transaction)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to request, starting at 1; refresh resets it, and each non-empty page moves it
     * forward by one.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the presenter; a first page shorter than this is taken as the whole list.
     */
    private int numPerPage = 10;

    /**
     * 1 lists buy adverts and opens the order screen directly; 2 lists sell adverts and asks for
     * the payment password first.
     */
    private int exchangeType = 1;
    private LegalTenderDealAdapter legalTenderDealAdapter;
    private CurrencyInfo mCoinTypeEntity;
    private String userId;
    private LegalTenderPresenter legalTenderPresenter;
    /**
     * Real-name status from getUserRealStatus; only 3 lets an order go ahead, so until that reply
     * arrives the default 0 shows the verification dialog.
     */
    private int mIsReal = 0;
    private PasswordDialog passwordDialog;
    /**
     * Payment-account status from getUserCardStatus; 5 shows the account-setup dialog, and the
     * default 0 does not.
     */
    private int mIsSettingCard;
    /**
     * Advert tapped last; the password-success callback reads it after the network round trip.
     */
    private AdvertisementEntity advertisementEntity;

    @Override
    public void initData() {
        super.initData();
        // getArguments() must be non-null here, so the fragment has to be created with a bundle
        // holding "exchangeType".
        exchangeType = getArguments().getInt("exchangeType");
        userId = UserConfig.getInstance().getUserId();
        legalTenderPresenter = new LegalTenderPresenter(this);
        initViews();
    }

    private void initViews() {
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(0XFF0000FF, 0XFF00FF00, 0XFFFF0000);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data and is told the direction.
        legalTenderDealAdapter = new LegalTenderDealAdapter(null, exchangeType);
        // Load-more is tied to the RecyclerView so it can fire when the list is scrolled to its
        // end.
        legalTenderDealAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        mRecyclerView.setAdapter(legalTenderDealAdapter);

        // The empty view is inflated without a parent because the adapter attaches it itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.rv_empty_view, null);
        ImageView imgEmpty = (ImageView) view.findViewById(R.id.img_empty);
        TextView tvEmptyHint = (TextView) view.findViewById(R.id.tv_empty_hint);
        if (exchangeType == 1) {
            tvEmptyHint.setText("暂无购买广告");
        } else {

            tvEmptyHint.setText("暂无出售广告");
        }

        legalTenderDealAdapter.setEmptyView(view);

        // The first request happens here, so pageNum must be 1 before it.
        pageNum = 1;
        legalTenderPresenter.getLegalTenderData(numPerPage, pageNum, exchangeType);
        setAdapterClick();
        // Both status calls run at the same time and write their fields when they return; a tap
        // made before that sees the defaults.
        getUserCardStatus();
        getUserRealStatus();
        initDialog();
    }

    private void setAdapterClick() {
        legalTenderDealAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's current data, which holds the adverts set or
                // added in getLegalTenderData.
                advertisementEntity = (AdvertisementEntity) legalTenderDealAdapter.getData().get(position);
                // The user id is a string and the merchant id an int, so the merchant id is turned
                // into a string before comparing.
                if (UserConfig.getInstance().getUserId().equals(Integer.toString(advertisementEntity.getMerchantId()))) {
                    ToastUtil.showShort("不能对自己发布的广告下单!");
                    return;
                }
                // The checks run in a fixed order, and each shows a dialog and stops: own advert,
                // then no payment password ("0"), then real-name status, then payment-account
                // status.
                if ("0".equals(UserConfig.getInstance().getIsPaymentPassword())) {
                    passwordSettingDialog();
                    return;
                }

                if (mIsReal != 3) {
                    verificationDialog();
                    return;
                }
                if (mIsSettingCard == 5) {
                    bankCardSettingDialog();
                    return;
                }
                // Only the buy button on a row does anything; other child views that were clicked
                // fall through.
                switch (view.getId()) {
                    case R.id.btn_item_buy:
                        if (exchangeType == 1) {
                            Intent intent = new Intent(getActivity(), TransactionBuyActivity.class);
                            intent.putExtra("advertisementEntity", advertisementEntity);
                            intent.putExtra("werBenId", advertisementEntity.getId());
                            intent.putExtra("exchangeType", exchangeType);
                            getActivity().startActivity(intent);
                        } else if (exchangeType == 2) {
                            // Selling requires the payment password first
                            if (passwordDialog != null && !passwordDialog.isShowing()) {
                                passwordDialog.show();
                            }
                        }
                        break;
                }


            }
        });

    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_legal_coin_transaction;
    }

    /**
     * The spinner is stopped at once and the list starts again from page 1; the new data replaces
     * the old one in getLegalTenderData.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(false);
            pageNum = 1;
            legalTenderPresenter.getLegalTenderData(numPerPage, pageNum, exchangeType);
        }
    };


    /**
     * Asks for the page held in pageNum, which the last successful load already moved forward.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            legalTenderPresenter.getLegalTenderData(numPerPage, pageNum, exchangeType);
        }
    };

    /**
     * A null list means the request failed, and loadMoreFail lets the user retry the same page,
     * because pageNum is left as it was.
     */
    @Override
    public void getLegalTenderData(List<AdvertisementEntity> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (list != null) {

            if (list == null || list.size() <= 0) {
                // An empty first page clears the list so the empty view shows; an empty later page
                // only ends load-more.
                if (pageNum == 1) {
                    legalTenderDealAdapter.setNewData(null);
                }
                legalTenderDealAdapter.loadMoreEnd();
                return;
            }

            // With numPerPage 10, a first page of 7 items replaces the data and ends load-more
            // with no further requests, while a first page of 10 leaves load-more open and pageNum
            // becomes 2.
            if (pageNum == 1) {
                legalTenderDealAdapter.setNewData(list);
                if (list.size() < numPerPage) {
                    legalTenderDealAdapter.loadMoreEnd(true);
                } else {
                    legalTenderDealAdapter.loadMoreComplete();
                }
            } else {
                // Later pages are added to the end of the list.
                legalTenderDealAdapter.addData(list);
                legalTenderDealAdapter.loadMoreComplete();
            }
            pageNum++;

        } else {
            // the page failed: the list may ask for it again
            legalTenderDealAdapter.loadMoreFail();
        }
    }


    /**
     * A single dialog instance is shared by the sell button and the retry button of the
     * password-error dialog.
     */
    private void initDialog() {
        passwordDialog = new PasswordDialog(getActivity(), new PsdListener() {
            @Override
            public void getPsd(String psd) {
                // An empty entry only shows a toast, and the dialog stays open.
                if (!StringUtils.isEmpty(psd)) {
                    getVerifyPasswordData(psd);
                } else {
                    ToastUtil.showShort("请输入密码");
                }
            }
        });
    }

    /**
     * Sends the MD5 hash of the password, not the password itself, and opens the order screen only
     * after the server accepts it.
     */
    public void getVerifyPasswordData(String psd) {
        Map<String, String> params = BaseParam.getPublicParam();
        params.put("payPassword", EncryptUtils.encryptMD5ToString(psd));
        Map<String, String> map = new HashMap<>();
        // The signature is computed over the public parameters plus the hashed password before
        // "sign" is added, so it does not cover itself; the request map then holds the sign and
        // all those parameters.
        map.put("sign", BaseParam.CreateSign(params));
        map.putAll(params);

        APIService mService = RetrofitUtils.newInstence("http://gateway.example/").create(APIService.class);
        mService.getVerifyPasswordData(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(mActivity, true) {
                    @Override
                    public void onSuccess(Object object) {

                        if (passwordDialog != null) {
                            // The entered digits are cleared before the dialog is dismissed, so
                            // the next time it opens it starts empty.
                            passwordDialog.clean();
                            passwordDialog.dismiss();

                        }
                        Intent intent = new Intent(getActivity(), TransactionBuyActivity.class);
                        intent.putExtra("advertisementEntity", advertisementEntity);
                        intent.putExtra("werBenId", advertisementEntity.getId());
                        intent.putExtra("exchangeType", exchangeType);
                        getActivity().startActivity(intent);

                    }


                    @Override
                    public void onFailure(int code, String msg) {
                        // The base handler runs first; only a wrong password and a missing
                        // password get their own dialogs, and any other code is left to the base
                        // handler.
                        super.onFailure(code, msg);
                        switch (code) {
                            case ResponseCode.ERROE_PASSWORD:
                                passwordErrorDialog();
                                break;
                            case ResponseCode.NO_SET_PASSWORD:
                                passwordSettingDialog();
                                break;
                        }
                    }
                });
    }


    /**
     * Same endpoint as getUserCardStatus; flag "2" selects the real-name status, stored in
     * mIsReal.
     */
    public void getUserRealStatus() {
        Map<String, String> params = BaseParam.getPublicParam();
        params.put("flag", "2");
        Map<String, String> map = new HashMap<>();
        map.put("sign", BaseParam.CreateSign(params));
        map.putAll(params);

        APIService mService = RetrofitUtils.newInstence("http://gateway.example/").create(APIService.class);
        mService.getUserStatus(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserStatusBean>(mActivity, true) {
                    @Override
                    public void onSuccess(UserStatusBean userStatusBean) {
                        mIsReal = userStatusBean.getStatus();
                    }
                });
    }

    /**
     * Flag "1" selects the payment-account status, stored in mIsSettingCard; no failure handler is
     * given, so on error the field keeps its last value.
     */
    public void getUserCardStatus() {
        Map<String, String> params = BaseParam.getPublicParam();
        params.put("flag", "1");
        Map<String, String> map = new HashMap<>();
        map.put("sign", BaseParam.CreateSign(params));
        map.putAll(params);
        APIService mService = RetrofitUtils.newInstence("http://gateway.example/").create(APIService.class);
        mService.getUserStatus(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserStatusBean>(mActivity, true) {
                    @Override
                    public void onSuccess(UserStatusBean userStatusBean) {
                        mIsSettingCard = userStatusBean.getStatus();

                    }
                });
    }

    /**
     * Offers cancel, or a jump to the account-security screen to complete real-name verification.
     */
    private void verificationDialog() {

        CommonDialogFragment leaveDialog = new CommonDialogFragment.Builder()
                .setTitleText("请先完成实名认证")
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setRightButtonText("去认证")
                .setRightButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), AccountSecurityActivity.class));

                    }
                })
                .create();
        leaveDialog.show(mActivity.getFragmentManager());
    }

    /**
     * Confirm opens the bank-card screen so a payment account can be set up.
     */
    private void bankCardSettingDialog() {
        CommonDialogFragment leaveDialog = new CommonDialogFragment.Builder()
                .setTitleText("设置收款")
                .setContentText("请先设置收款账户。")
                .setContentGravity(Gravity.LEFT)
                .setRightButtonText(getResources().getString(R.string.tv_dialog_confirm))
                .setLeftButtonText(getResources().getString(R.string.tv_dialog_cancel))
                .setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        intent.setClass(getActivity(), BankCardActivity.class);
                        getActivity().startActivity(intent);
                    }
                })
                .create();
        leaveDialog.show(mActivity.getFragmentManager());
    }

    /**
     * Left button goes to the password-reset screen; right button reopens the password dialog.
     */
    private void passwordErrorDialog() {

        CommonDialogFragment leaveDialog = new CommonDialogFragment.Builder()
                .setTitleText("支付密码错误，请重试")
                .setLeftButtonText("忘记密码")
                .setLeftButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setRightButtonText("重试")
                .setRightButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setLeftButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(),
                                ForgetPwdActivty.class)
                                .putExtra("COMPILE_NICKNAME", "2").putExtra("title", "设置密码"));
                    }
                })
                .setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that isNotFastClick rejects are ignored, so fast repeated taps do
                        // not act twice.
                        if (!isNotFastClick()) {
                            return;
                        }
                        if (passwordDialog != null && !passwordDialog.isShowing()) {
                            passwordDialog.show();
                        }

                    }
                })
                .create();
        leaveDialog.show(mActivity.getFragmentManager());
    }

    /**
     * Opens the same reset screen with the same extras as the "forgot password" button, so a first
     * password is set there too.
     */
    private void passwordSettingDialog() {
        CommonDialogFragment leaveDialog = new CommonDialogFragment.Builder()
                .setTitleText("未设置支付密码，前往设置")
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(getResources().getColor(R.color.FF000000))
                .setRightButtonText("去设置")
                .setRightButtonTextColor(getResources().getColor(R.color.FF1AAD19))
                .setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().startActivity(new Intent(mActivity,
                                ForgetPwdActivty.class).putExtra("COMPILE_NICKNAME", "2").putExtra("title", "设置密码"));

                    }
                })
                .create();
        leaveDialog.show(mActivity.getFragmentManager());
    }
}
