/*
 * Fills MentionSucceedActivity's view fields from its layout and sends clicks on the tv_back and
 * tv_accomplish views to the activity's onViewClicked(View), which receives the clicked view so it
 * can tell the two apart. The constructor does every lookup and all listener wiring in one pass.
 * unbind() undoes this by nulling each field and detaching both listeners. A binding can be
 * cleared only once; a second unbind() throws.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class MentionSucceedActivity_ViewBinding implements Unbinder {
  private MentionSucceedActivity target;

  /**
   * The two clickable views are kept here, apart from the target's fields, so that unbind() can
   * still detach their listeners after it has nulled tvBack and tvAccomplish on the target.
   */
  private View tvBackView;
  private View tvAccomplishView;

  @UiThread
  public MentionSucceedActivity_ViewBinding(MentionSucceedActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentionSucceedActivity_ViewBinding(final MentionSucceedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, so a layout missing any
    // of these ids fails at bind time rather than later with a null field.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores further clicks until its reset runs, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
    target.imgSucceed = Utils.findRequiredViewAsType(source, R.id.img_succeed, "field 'imgSucceed'", ImageView.class);
    target.tvSucceedHint = Utils.findRequiredViewAsType(source, R.id.tv_succeed_hint, "field 'tvSucceedHint'", TextView.class);
    target.imgCurrency = Utils.findRequiredViewAsType(source, R.id.img_currency, "field 'imgCurrency'", ImageView.class);
    target.tvMentionNum = Utils.findRequiredViewAsType(source, R.id.tv_mention_num, "field 'tvMentionNum'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_accomplish, "field 'tvAccomplish' and method 'onViewClicked'");
    target.tvAccomplish = Utils.castView(view, R.id.tv_accomplish, "field 'tvAccomplish'", TextView.class);
    tvAccomplishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MentionSucceedActivity target = this.target;
    // The target reference doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvRight = null;
    target.imgRight = null;
    target.rlBar = null;
    target.baseDivider = null;
    target.baseView = null;
    target.imgSucceed = null;
    target.tvSucceedHint = null;
    target.imgCurrency = null;
    target.tvMentionNum = null;
    target.tvServiceCharge = null;
    target.tvAccomplish = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvAccomplishView.setOnClickListener(null);
    tvAccomplishView = null;
  }
}
