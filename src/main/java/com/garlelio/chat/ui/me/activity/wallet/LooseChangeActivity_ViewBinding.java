/*
 * Binds the views of a LooseChangeActivity into its fields by id under a root view, including the
 * recycler and swipe layout that initData configures, and sends back-view clicks to the activity's
 * no-argument onViewClicked. unbind clears every field and the single listener, and may run only
 * once per binding.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

public class LooseChangeActivity_ViewBinding implements Unbinder {
  private LooseChangeActivity target;

  /**
   * Holds the back view, the only one given a listener, so unbind can remove it.
   */
  private View view2131297470;

  @UiThread
  public LooseChangeActivity_ViewBinding(LooseChangeActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LooseChangeActivity_ViewBinding(final LooseChangeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the layout lacks the
    // id.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297470 = view;
    // Debounced, so a rapid double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument call matches the activity's onViewClicked(), which ignores which view
        // was tapped.
        target.onViewClicked();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", RoundImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Both the recycler and swipe layout must exist, since initData dereferences them right after
    // binding.
    target.rvCurrency = Utils.findRequiredViewAsType(source, R.id.rv_currency, "field 'rvCurrency'", android.support.v7.widget.RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LooseChangeActivity target = this.target;
    // A second unbind finds the target already null and throws rather than clearing twice.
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
    target.tvBalance = null;
    target.rvCurrency = null;
    target.mSwipeRefreshLayout = null;

    // Only the back view had a listener, so it is the only one detached here.
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
  }
}
