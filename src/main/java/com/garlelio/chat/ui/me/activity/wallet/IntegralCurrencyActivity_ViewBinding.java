/*
 * Binds the views of an IntegralCurrencyActivity into its fields, looking each one up by id under
 * a root view, and routes clicks on the back and currency-introduce text views to the activity's
 * onViewClicked(View). The constructor fills every field and attaches both listeners, and unbind
 * later clears the fields and listeners. The two calls pair up once per binding, so a second
 * unbind fails instead of silently doing nothing.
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
import com.garlelio.chat.view.RoundImageView;

public class IntegralCurrencyActivity_ViewBinding implements Unbinder {
  private IntegralCurrencyActivity target;

  /**
   * Kept so unbind can detach the listener from the back view; the second View field does the same
   * for the introduce view.
   */
  private View view2131297470;

  private View view2131297510;

  @UiThread
  public IntegralCurrencyActivity_ViewBinding(IntegralCurrencyActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralCurrencyActivity_ViewBinding(final IntegralCurrencyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent, so a
    // layout without any of these ids fails here at bind time rather than later with a null.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297470 = view;
    // The debouncing listener drops rapid repeat clicks until the main thread re-enables it, so
    // one fast double tap invokes onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can tell back from introduce by its id,
        // since both share this one handler.
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", RoundImageView.class);
    target.tvCurrencyName = Utils.findRequiredViewAsType(source, R.id.tv_currency_name, "field 'tvCurrencyName'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_currency_introduce, "field 'tvCurrencyIntroduce' and method 'onViewClicked'");
    target.tvCurrencyIntroduce = Utils.castView(view, R.id.tv_currency_introduce, "field 'tvCurrencyIntroduce'", TextView.class);
    view2131297510 = view;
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
    // The target is copied locally and the field nulled first, so a second unbind finds null and
    // throws instead of clearing twice.
    IntegralCurrencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvRight = null;
    target.imgRight = null;
    target.rlBar = null;
    target.baseDivider = null;
    target.baseView = null;
    target.imgUser = null;
    target.tvCurrencyName = null;
    target.tvBalance = null;
    target.tvCurrencyIntroduce = null;

    // Listeners capture the activity, so removing them lets the views stop referencing it after
    // unbind.
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
  }
}
