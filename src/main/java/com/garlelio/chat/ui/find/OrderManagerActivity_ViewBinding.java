/*
 * Binds OrderManagerActivity's title, back view, pager and tab layout by id, and sends back-view
 * clicks to its no-argument onViewClicked. unbind clears those fields and removes the listener,
 * and throws if called a second time.
 */
package com.garlelio.chat.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlelio.chat.R;

public class OrderManagerActivity_ViewBinding implements Unbinder {
  private OrderManagerActivity target;

  /**
   * Saved only so unbind can remove the back view's listener.
   */
  private View tvBackClick;

  @UiThread
  public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both the pager and the tab layout must exist under source with matching types, or the lookup
   * throws before the activity's initData can use them.
   */
  @UiThread
  public OrderManagerActivity_ViewBinding(final OrderManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.vpOrderManager = Utils.findRequiredViewAsType(source, R.id.vp_order_manager, "field 'vpOrderManager'", ViewPager.class);
    target.tlOrderManager = Utils.findRequiredViewAsType(source, R.id.tl_order_manager, "field 'tlOrderManager'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.vpOrderManager = null;
    target.tlOrderManager = null;

    // Removing the listener drops its captured reference to the activity.
    tvBackClick.setOnClickListener(null);
    tvBackClick = null;
  }
}
