/*
 * Binds the RecyclerView and SwipeRefreshLayout of OrderManagerFragment's layout to its
 * rvTransaction and mSwipeRefreshLayout fields, failing if either ID is absent. unbind clears both
 * references and throws if it is called a second time.
 */
package com.garlelio.chat.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class OrderManagerFragment_ViewBinding implements Unbinder {
  private OrderManagerFragment target;

  @UiThread
  public OrderManagerFragment_ViewBinding(OrderManagerFragment target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, so a layout that uses another widget type for
    // these IDs fails here rather than later.
    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rv_transaction, "field 'rvTransaction'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTransaction = null;
    target.mSwipeRefreshLayout = null;
  }
}
