/*
 * Binds SocialHomeFragment's five view fields from an inflated layout and forwards taps on the
 * back label and the invite row to onViewClicked through debouncing listeners. The two clickable
 * views are kept in private fields so unbind can remove their listeners after clearing the
 * fragment's fields. unbind sets target to null, so a second call throws.
 */
package com.garlelio.chat.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class SocialHomeFragment_ViewBinding implements Unbinder {
  private SocialHomeFragment target;

  private View backView;
  private View pleaseBtnView;

  @UiThread
  public SocialHomeFragment_ViewBinding(final SocialHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back label is both a field and a tap target, so it is found once, cast for tvBack and
    // kept as backView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    target.tvFriendNumber = Utils.findRequiredViewAsType(source, R.id.tv_friend_number, "field 'tvFriendNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pleaseBtn, "field 'rlPleaseBtn' and method 'onViewClicked'");
    target.rlPleaseBtn = Utils.castView(view, R.id.rl_pleaseBtn, "field 'rlPleaseBtn'", RelativeLayout.class);
    pleaseBtnView = view;
    // Same pattern for the invite row; debouncing ignores a repeat tap until the main thread has
    // run again, so InviteActivity is not started twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SocialHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvEarnings = null;
    target.tvFriendNumber = null;
    target.rlPleaseBtn = null;

    // The views still hold the anonymous listeners, which reference the fragment, so each listener
    // is removed before the stored reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
    pleaseBtnView.setOnClickListener(null);
    pleaseBtnView = null;
  }
}
