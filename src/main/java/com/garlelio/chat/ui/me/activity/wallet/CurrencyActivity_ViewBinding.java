/*
 * Binds CurrencyActivity's views with ButterKnife. The constructor finds each id in the source
 * view, casts it into the activity's field, and gives the five clickable views debounced
 * listeners. Each listener passes the clicked view to onViewClicked(View), which switches on its
 * id. unbind clears the activity's fields, then detaches those five listeners through the views
 * saved here. The one-argument form binds against the window's decor view, so the content view
 * must be set first.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;
import com.garlelio.chat.view.RoundImageView;

public class CurrencyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A later unbind call sees null and throws.
   */
  private CurrencyActivity target;

  private View tvBackView;

  private View tvRightView;

  private View tvRechargeView;

  private View tvWithdrawView;

  private View tvCurrencyIntroduceView;

  @UiThread
  public CurrencyActivity_ViewBinding(CurrencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencyActivity_ViewBinding(final CurrencyActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing, naming the field in the message. After the
    // constructor returns, every bound field in the activity is non-null.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // All five listeners call the same method. The view passed as p0 is what lets the switch in
    // onViewClicked tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right gets its listener here while still hidden; initData later makes it visible so the
    // click can happen.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
    // findRequiredViewAsType checks the class, so a layout that uses another view type for
    // img_user fails at bind time.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", RoundImageView.class);
    target.tvCurrencyName = Utils.findRequiredViewAsType(source, R.id.tv_currency_name, "field 'tvCurrencyName'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The introduction entry binds the same way as recharge and withdraw: a required lookup, a
    // typed cast, the view saved for unbind, and a listener forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_currency_introduce, "field 'tvCurrencyIntroduce' and method 'onViewClicked'");
    target.tvCurrencyIntroduce = Utils.castView(view, R.id.tv_currency_introduce, "field 'tvCurrencyIntroduce'", TextView.class);
    tvCurrencyIntroduceView = view;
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
    CurrencyActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvRight = null;
    target.rlBar = null;
    target.baseDivider = null;
    target.baseView = null;
    target.imgUser = null;
    target.tvCurrencyName = null;
    target.tvBalance = null;
    target.tvRecharge = null;
    target.tvWithdraw = null;
    target.tvCurrencyIntroduce = null;

    // Listeners are removed through the saved views, because the matching activity fields were set
    // to null just above.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvCurrencyIntroduceView.setOnClickListener(null);
    tvCurrencyIntroduceView = null;
  }
}
