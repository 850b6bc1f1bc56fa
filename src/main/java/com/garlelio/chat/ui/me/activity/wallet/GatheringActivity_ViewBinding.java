/*
 * Connects GatheringActivity's view fields to its layout and routes clicks on the back text and
 * the currency row to onViewClicked. The clicked view is passed along, and onViewClicked switches
 * on its id. The constructor must run after the layout is set. unbind detaches both listeners,
 * nulls the fields, and works only once.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class GatheringActivity_ViewBinding implements Unbinder {
  private GatheringActivity target;

  /**
   * Back view, kept so unbind can remove its listener.
   */
  private View view2131297470;

  /**
   * Currency row, kept so unbind can remove its listener.
   */
  private View view2131297243;

  @UiThread
  public GatheringActivity_ViewBinding(GatheringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatheringActivity_ViewBinding(final GatheringActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed so onViewClicked can tell the back text from the currency row
        // by id.
        target.onViewClicked(p0);
      }
    });
    // Here tv_right is checked as an ImageView, so the lookup fails unless the layout's view has
    // that type.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageView.class);
    target.llWalletRight = Utils.findRequiredViewAsType(source, R.id.ll_wallet_right, "field 'llWalletRight'", LinearLayout.class);
    target.imgCurrency = Utils.findRequiredViewAsType(source, R.id.img_currency, "field 'imgCurrency'", ImageView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_currency, "field 'rlCurrency' and method 'onViewClicked'");
    target.rlCurrency = Utils.castView(view, R.id.rl_currency, "field 'rlCurrency'", RelativeLayout.class);
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgQuickMark = Utils.findRequiredViewAsType(source, R.id.img_QuickMark, "field 'imgQuickMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatheringActivity target = this.target;
    // A second unbind throws, because target is already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvRight = null;
    target.llWalletRight = null;
    target.imgCurrency = null;
    target.tvCurrency = null;
    target.rlCurrency = null;
    target.imgQuickMark = null;

    // Both listeners are removed so the views no longer call into the activity.
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
  }
}
