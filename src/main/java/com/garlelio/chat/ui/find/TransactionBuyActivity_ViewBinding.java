/*
 * Looks up the buy screen's views by id, stores them in TransactionBuyActivity's fields, and
 * routes clicks on three of them to the activity's single onViewClicked method. unbind undoes this
 * and may be called only once. The one-argument constructor searches the window's decor view, so
 * the layout must already be set when it runs. The three View fields keep the clickable views so
 * that unbind can still detach their listeners after the activity's own fields have been cleared.
 */
package com.garlelio.chat.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;
import com.garlelio.chat.view.RoundImageView;

public class TransactionBuyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
     */
    private TransactionBuyActivity target;
    /**
     * Kept only so unbind can remove the click listener. tvBackView has no matching field on the
     * activity.
     */
    private View tvAllPayView;
    private View btnBuyView;
    private View tvBackView;

    @UiThread
    public TransactionBuyActivity_ViewBinding(TransactionBuyActivity activity) {
        // Searching the whole decor view means setContentView must have run first, or every
        // required lookup below fails.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TransactionBuyActivity_ViewBinding(final TransactionBuyActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
        // vvUserState takes the plain View with no cast, so any view type with this id is
        // accepted.
        target.vvUserState = Utils.findRequiredView(source, R.id.vv_user_state_on_off_line, "field 'vvUserState'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvTipsContent = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tvTipsContent'", TextView.class);
        target.tvCnyNum = Utils.findRequiredViewAsType(source, R.id.tv_cny_num, "field 'tvCnyNum'", TextView.class);
        target.tvTradingVolume = Utils.findRequiredViewAsType(source, R.id.tv_tradingvolume, "field 'tvTradingVolume'", TextView.class);
        target.tvComplitepersent = Utils.findRequiredViewAsType(source, R.id.tv_complitepersent, "field 'tvComplitepersent'", TextView.class);
        // A clickable view is found once, cast for its field, kept for unbind, and then given its
        // listener, all through the same reference.
        view = Utils.findRequiredView(source, R.id.tv_all_pay, "field 'tvAllPay' and method 'onViewClicked'");
        target.tvAllPay = Utils.castView(view, R.id.tv_all_pay, "field 'tvAllPay'", TextView.class);
        tvAllPayView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not run onViewClicked twice. All three listeners call the same method, which has to
        // tell the views apart from p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgCurrency = Utils.findRequiredViewAsType(source, R.id.img_currency, "field 'imgCurrency'", TextView.class);
        target.etCnyNum = Utils.findRequiredViewAsType(source, R.id.et_cny_num, "field 'etCnyNum'", EditText.class);
        target.etEthNum = Utils.findRequiredViewAsType(source, R.id.et_eth_num, "field 'etEthNum'", EditText.class);
        target.tvBuyRemind = Utils.findRequiredViewAsType(source, R.id.tv_buy_remind, "field 'tvBuyRemind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuySell' and method 'onViewClicked'");
        target.btnBuySell = Utils.castView(view, R.id.btn_buy, "field 'btnBuySell'", Button.class);
        btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_back is bound only for its click and sets no field on the activity.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionBuyActivity target = this.target;
        // A second unbind fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivHead = null;
        target.vvUserState = null;
        target.tvName = null;
        target.tvLimit = null;
        target.llTop = null;
        target.tvTipsContent = null;
        target.tvCnyNum = null;
        target.tvTradingVolume = null;
        target.tvComplitepersent = null;
        target.tvAllPay = null;
        target.imgCurrency = null;
        target.etCnyNum = null;
        target.etEthNum = null;
        target.tvBuyRemind = null;
        target.btnBuySell = null;

        // The anonymous listeners capture the final target parameter. Removing them lets the views
        // stop holding the activity.
        tvAllPayView.setOnClickListener(null);
        tvAllPayView = null;
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
