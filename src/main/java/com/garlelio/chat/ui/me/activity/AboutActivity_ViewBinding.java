/*
 * Binds AboutActivity's title, version, back and check-updates views from its layout. Taps on the
 * back text and the check-updates row are routed to the activity's onClick. Clickable views are
 * stored here as well as on the activity, so unbind can detach their listeners after the activity
 * fields are nulled. A binding can be unbound only once.
 */
package com.garlelio.chat.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches from the decor view, so construction must follow setContentView or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException here, naming the field given
    // in the quoted text.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvVerison = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVerison'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    backViewRef = view;
    // Debounced so that a rapid second tap, arriving before the main thread re-enables clicks, is
    // dropped; one tap on back finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_updates, "field 'mRlCheckUpdates' and method 'onClick'");
    target.mRlCheckUpdates = Utils.castView(view, R.id.rl_check_updates, "field 'mRlCheckUpdates'", RelativeLayout.class);
    checkUpdatesViewRef = view;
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
    AboutActivity target = this.target;
    // A null target means unbind already ran; clearing it first makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvVerison = null;
    target.mTvBack = null;
    target.mRlCheckUpdates = null;

    // Detaching the listeners drops the reference to the activity that each one captured.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    checkUpdatesViewRef.setOnClickListener(null);
    checkUpdatesViewRef = null;
  }

  private View backViewRef;

  private View checkUpdatesViewRef;
}
