/*
 * Wires SettingActivity to its layout: it looks up the title and back views and stores them in the
 * activity's fields. It also sends clicks on back, account security, about and log out to the
 * activity's onClick. Each clickable view is kept here so unbind can detach its listener. unbind
 * may run only once, and a second call throws.
 */
package com.garlelio.chat.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View backViewRef;

  private View accountSecurityViewRef;

  private View aboutViewRef;

  private View logOutViewRef;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without this id makes binding fail with an exception naming the
    // field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    backViewRef = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap cannot open a screen or log out twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_security, "method 'onClick'");
    accountSecurityViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    aboutViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'onClick'");
    logOutViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind stops at the check above instead of touching the views
    // again.
    this.target = null;

    target.mTvTitle = null;
    target.mTvBack = null;

    backViewRef.setOnClickListener(null);
    backViewRef = null;
    accountSecurityViewRef.setOnClickListener(null);
    accountSecurityViewRef = null;
    aboutViewRef.setOnClickListener(null);
    aboutViewRef = null;
    logOutViewRef.setOnClickListener(null);
    logOutViewRef = null;
  }
}
