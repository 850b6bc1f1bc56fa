/*
 * Applies the same binding pattern to RecentMessageFragment. It fills four view fields, forwards
 * clicks on iv_right to onClick through a debouncing listener, and clears everything in unbind.
 */
package com.garlelio.chat.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class RecentMessageFragment_ViewBinding implements Unbinder {
  private RecentMessageFragment target;

  private View view2131296769;

  @UiThread
  public RecentMessageFragment_ViewBinding(final RecentMessageFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // iv_right is both the imRightImage field and the click target, so it is found once, cast to
    // ImageView, stored, and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'imRightImage' and method 'onClick'");
    target.imRightImage = Utils.castView(view, R.id.iv_right, "field 'imRightImage'", ImageView.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentMessageFragment target = this.target;
    // The null target marks bindings already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.imRightImage = null;
    target.tvRight = null;

    // Detached because the listener captures the fragment directly.
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
  }
}
