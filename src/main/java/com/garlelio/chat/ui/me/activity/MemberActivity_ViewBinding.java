/*
 * Fills MemberActivity's title, back, tab-bar and pager fields from a root view and sends
 * back-view clicks to onViewClicked. unbind clears those fields and detaches the listener. Every
 * lookup is required, so a layout missing any of these ids fails at bind time, and calling unbind
 * twice throws.
 */
package com.garlelio.chat.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garlelio.chat.R;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  /**
   * Holds the back view so unbind can detach its listener after the activity's field has been
   * cleared.
   */
  private View view2131297470;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297470 = view;
    // Calls onViewClicked with no argument, since the back view is the only clickable view wired
    // here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recordTabLayout = Utils.findRequiredViewAsType(source, R.id.record_tabLayout, "field 'recordTabLayout'", XTabLayout.class);
    target.vpDetails = Utils.findRequiredViewAsType(source, R.id.vp_details, "field 'vpDetails'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.recordTabLayout = null;
    target.vpDetails = null;

    view2131297470.setOnClickListener(null);
    view2131297470 = null;
  }
}
