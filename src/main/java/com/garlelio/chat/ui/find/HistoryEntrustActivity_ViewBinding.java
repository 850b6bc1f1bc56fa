/*
 * Finds HistoryEntrustActivity's title, back button, pager and tab layout in a view tree, stores
 * them in the activity's fields, and routes taps on back to onViewClicked. unbind clears those
 * fields and the listener. It can run once per binding; a second call throws.
 */
package com.garlelio.chat.ui.find;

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

public class HistoryEntrustActivity_ViewBinding implements Unbinder {
  private HistoryEntrustActivity target;

  private View tvBackView;

  @UiThread
  public HistoryEntrustActivity_ViewBinding(HistoryEntrustActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryEntrustActivity_ViewBinding(final HistoryEntrustActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws when the id is missing, so a layout without tv_back fails at bind
    // time instead of later.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores repeated taps that arrive before the main thread has
    // finished with the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.vpDetails = Utils.findRequiredViewAsType(source, R.id.vp_details, "field 'vpDetails'", ViewPager.class);
    target.recordTabLayout = Utils.findRequiredViewAsType(source, R.id.record_tabLayout, "field 'recordTabLayout'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryEntrustActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.vpDetails = null;
    target.recordTabLayout = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
