/*
 * Binds the fragment's list and pull-to-refresh views by id into its fields, and sets them back to
 * null on unbind.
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

public class LegalCoinTransactionFragment_ViewBinding implements Unbinder {
  private LegalCoinTransactionFragment target;

  @UiThread
  public LegalCoinTransactionFragment_ViewBinding(LegalCoinTransactionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view tree or the view has
    // another type, so the layout must hold both views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_transaction, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalCoinTransactionFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
