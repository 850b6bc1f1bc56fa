/*
 * Binds FriendCircleMsgActivity's title, right-hand text, message list and look-over panel from a
 * root view. Clicks on the right-hand text, the look-over panel and the back button all go to the
 * activity's one onViewClicked method, which tells them apart by view id. Every lookup is
 * required, so the layout must already hold these ids. unbind reverses each assignment and
 * listener, and it can run only once.
 */
package com.garlelio.chat.ui.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class FriendCircleMsgActivity_ViewBinding implements Unbinder {
  private FriendCircleMsgActivity target;

  private View tvRightView;

  private View llLookOverInfoView;

  private View tvBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public FriendCircleMsgActivity_ViewBinding(FriendCircleMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendCircleMsgActivity_ViewBinding(final FriendCircleMsgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The same view object fills the field and gets the listener; tvRightView keeps it so unbind
    // can detach that listener later.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_over_info, "field 'mLlLookOverInfo' and method 'onViewClicked'");
    target.mLlLookOverInfo = Utils.castView(view, R.id.ll_look_over_info, "field 'mLlLookOverInfo'", LinearLayout.class);
    llLookOverInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the activity, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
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
    FriendCircleMsgActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rvMsg = null;
    target.mLlLookOverInfo = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llLookOverInfoView.setOnClickListener(null);
    llLookOverInfoView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
