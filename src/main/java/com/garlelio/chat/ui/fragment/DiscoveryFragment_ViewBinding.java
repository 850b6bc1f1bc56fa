/*
 * Connects DiscoveryFragment's annotated fields to views found under the source view, and attaches
 * click listeners that forward to onViewClicked. unbind undoes both. Every lookup is required, so
 * a missing view or one of the wrong type throws at bind time. The six clickable views are kept in
 * fields so unbind can detach their listeners. DebouncingOnClickListener suppresses rapid repeat
 * clicks across all of them.
 */
package com.garlelio.chat.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is the flag that blocks a second unbind.
   */
  private DiscoveryFragment target;

  /**
   * This and the five View fields below it hold the views that received listeners, solely so
   * unbind can remove them.
   */
  private View view2131297241;

  private View view2131297247;

  private View view2131297251;

  private View view2131297246;

  private View view2131297244;

  private View view2131297270;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.ivCircleFriends = Utils.findRequiredViewAsType(source, R.id.iv_circle_friends, "field 'ivCircleFriends'", ImageView.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    // For rows that are both a field and a click target, the view is found once, cast to
    // RelativeLayout for the field, stored, and then given its listener.
    view = Utils.findRequiredView(source, R.id.rl_circle_friends, "field 'rlCircleFriends' and method 'onViewClicked'");
    target.rlCircleFriends = Utils.castView(view, R.id.rl_circle_friends, "field 'rlCircleFriends'", RelativeLayout.class);
    view2131297241 = view;
    // Captures the final constructor parameter rather than this.target, so the listener keeps
    // reaching the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFlicking = Utils.findRequiredViewAsType(source, R.id.iv_flicking, "field 'ivFlicking'", ImageView.class);
    target.tvFlicking = Utils.findRequiredViewAsType(source, R.id.tv_flicking, "field 'tvFlicking'", TextView.class);
    target.mTvDiscoveryCount2 = Utils.findRequiredViewAsType(source, R.id.tv_discovery_count2, "field 'mTvDiscoveryCount2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_flicking, "field 'rlFlicking' and method 'onViewClicked'");
    target.rlFlicking = Utils.castView(view, R.id.rl_flicking, "field 'rlFlicking'", RelativeLayout.class);
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_look, "field 'rlLook' and method 'onViewClicked'");
    target.rlLook = Utils.castView(view, R.id.rl_look, "field 'rlLook'", RelativeLayout.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
    // rl_flash_against, rl_dapp_store and rl_top_ten only get click listeners; the fragment has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.rl_flash_against, "method 'onViewClicked'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dapp_store, "method 'onViewClicked'");
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top_ten, "method 'onViewClicked'");
    view2131297270 = view;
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
    DiscoveryFragment target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment no longer holds its old views after unbind.
    target.tvTitle = null;
    target.tvBack = null;
    target.ivCircleFriends = null;
    target.tvWallet = null;
    target.rlCircleFriends = null;
    target.ivFlicking = null;
    target.tvFlicking = null;
    target.mTvDiscoveryCount2 = null;
    target.rlFlicking = null;
    target.rlLook = null;
    target.ivHead = null;
    target.rlNews = null;

    // Listeners are removed explicitly because each one holds a direct reference to the fragment.
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
  }
}
