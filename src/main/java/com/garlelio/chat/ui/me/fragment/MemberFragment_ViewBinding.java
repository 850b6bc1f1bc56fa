/*
 * Binds MemberFragment's RecyclerView and SwipeRefreshLayout fields to the views with matching ids
 * in an inflated layout, and sets them back to null in unbind; a second unbind throws because
 * target is already null by then.
 */
package com.garlelio.chat.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  @UiThread
  public MemberFragment_ViewBinding(MemberFragment target, View source) {
    this.target = target;

    target.recordRecord = Utils.findRequiredViewAsType(source, R.id.recordRecord, "field 'recordRecord'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class sets no listeners, so clearing the two fields is all the cleanup it does.
    target.recordRecord = null;
    target.mSwipeRefreshLayout = null;
  }
}
