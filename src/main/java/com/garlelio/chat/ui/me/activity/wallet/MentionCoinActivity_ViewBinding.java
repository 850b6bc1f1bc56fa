/*
 * Connects MentionCoinActivity's bound view fields and its click handler to the views of a layout.
 * The constructor looks up each id under the given root, by default the window's decor view,
 * assigns the matching field, and attaches a debounced click listener to four views that each
 * forward to onViewClicked. unbind nulls every field, detaches those four listeners and throws
 * IllegalStateException if called a second time.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class MentionCoinActivity_ViewBinding implements Unbinder {

    private MentionCoinActivity target;
    /**
     * These four views are kept apart from the target's fields because unbind clears the fields
     * first and still needs the views to remove their listeners.
     */
    private View backClickView;
    private View scanClickView;
    private View allClickView;
    private View nextClickView;

    @UiThread
    public MentionCoinActivity_ViewBinding(MentionCoinActivity target) {
        // Uses the activity's decor view as the search root, so every id must be somewhere in its
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MentionCoinActivity_ViewBinding(final MentionCoinActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing, using the quoted text to name the field
        // in the error message.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the click handler; castView checks that the view
        // has the expected type before assigning it.
        View view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        backClickView = view;
        // ButterKnife's debounced listener suppresses rapid repeat clicks, under the activity's
        // own isNotFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
        target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
        target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
        target.editWalletSite = Utils.findRequiredViewAsType(source, R.id.edit_walletSite, "field 'editWalletSite'", EditText.class);
        // The scan view follows the same pattern: one lookup, a typed cast and a forwarding
        // listener.
        View view2 = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
        target.llScan = Utils.castView(view2, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        scanClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.editInputNum = Utils.findRequiredViewAsType(source, R.id.edit_input_num, "field 'editInputNum'", EditText.class);
        // The fill-with-balance view is bound the same way and forwards to onViewClicked.
        View view3 = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
        target.llAll = Utils.castView(view3, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        allClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvContractFee = Utils.findRequiredViewAsType(source, R.id.tv_contractFee, "field 'tvContractFee'", TextView.class);
        target.tvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tvMoneyUnit'", TextView.class);
        // The next button's click also goes to onViewClicked, where all withdrawal validation
        // runs.
        View view4 = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view4, R.id.tv_next, "field 'tvNext'", TextView.class);
        nextClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCurrencyHint = Utils.findRequiredViewAsType(source, R.id.tv_currency_hint, "field 'tvCurrencyHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MentionCoinActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer refers to the activity.
        this.target = null;

        target.viewTop = null;
        target.tvTitle = null;
        target.tvBack = null;
        target.tvRight = null;
        target.imgRight = null;
        target.rlBar = null;
        target.baseDivider = null;
        target.baseView = null;
        target.editWalletSite = null;
        target.llScan = null;
        target.editInputNum = null;
        target.llAll = null;
        target.tvHint = null;
        target.tvContractFee = null;
        target.tvMoneyUnit = null;
        target.tvNext = null;
        target.tvCurrencyHint = null;

        // Listeners are removed from the saved views and those references dropped, so none of them
        // keeps forwarding clicks to the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
        scanClickView.setOnClickListener(null);
        scanClickView = null;
        allClickView.setOnClickListener(null);
        allClickView = null;
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
