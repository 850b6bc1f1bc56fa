/*
 * Wires WalletActivity's title bar and wallet menu rows to its fields and sends clicks on eight
 * views, the back button and seven rows, to onViewClicked, matching the ids in that method's click
 * annotation. The constructor finds each view under one root and keeps every clickable view in a
 * field of its own. unbind later nulls the activity's fields, detaches those listeners and leaves
 * the binder unusable.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a repeated unbind throw.
   */
  private WalletActivity target;

  /**
   * The eight view fields that follow exist so unbind can call setOnClickListener(null) on each
   * clickable view after the activity fields are cleared.
   */
  private View view2131297470;

  private View view2131296871;

  private View view2131296844;

  private View view2131296850;

  private View view2131296826;

  private View view2131296829;

  private View view2131296855;

  private View view2131296828;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Convenience form that roots the search at the decor view; the activity's content view must
    // already be in place, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // tvTitle and tvRight are looked up and type-checked but get no listener; only views whose
    // description also names onViewClicked are made clickable.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297470 = view;
    // Every listener forwards the clicked view itself, so onViewClicked tells the rows apart by
    // getId(); the debouncing base ignores taps that arrive before it re-enables on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet_right, "field 'llWalletRight' and method 'onViewClicked'");
    target.llWalletRight = Utils.castView(view, R.id.ll_wallet_right, "field 'llWalletRight'", LinearLayout.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gathering, "field 'llGathering' and method 'onViewClicked'");
    target.llGathering = Utils.castView(view, R.id.ll_gathering, "field 'llGathering'", LinearLayout.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loose_change, "field 'llLooseChange' and method 'onViewClicked'");
    target.llLooseChange = Utils.castView(view, R.id.ll_loose_change, "field 'llLooseChange'", LinearLayout.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bonbonniere, "field 'llBonbonniere' and method 'onViewClicked'");
    target.llBonbonniere = Utils.castView(view, R.id.ll_bonbonniere, "field 'llBonbonniere'", LinearLayout.class);
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one_key, "field 'llOneKey' and method 'onViewClicked'");
    target.llOneKey = Utils.castView(view, R.id.ll_one_key, "field 'llOneKey'", LinearLayout.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bank card row is bound last; its click leads into the activity's status and payment
    // password checks.
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "field 'llBankCard' and method 'onViewClicked'");
    target.llBankCard = Utils.castView(view, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
    view2131296828 = view;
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
    WalletActivity target = this.target;
    // Guard against a second unbind: target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later call through these fields in the activity throws
    // NullPointerException, so activity code running after unbind must not use them.
    target.tvTitle = null;
    target.tvBack = null;
    target.tvRight = null;
    target.llWalletRight = null;
    target.llGathering = null;
    target.llLooseChange = null;
    target.llBalance = null;
    target.llBonbonniere = null;
    target.llOneKey = null;
    target.llBankCard = null;

    // Each anonymous listener holds the final target parameter, so it is detached before the
    // stored view reference is dropped.
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
  }
}
