/*
 * Binds DealDetailRecordActivity's fields, including the RecyclerView and SwipeRefreshLayout it
 * pages through, to the views in its layout. It routes back-button clicks to the activity's
 * no-argument onViewClicked. unbind clears those fields and the listener, and may run only once.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class DealDetailRecordActivity_ViewBinding implements Unbinder {
  private DealDetailRecordActivity target;

  /**
   * Held here so that the listener can be removed after the activity's tvBack has been nulled.
   */
  private View tvBackView;

  @UiThread
  public DealDetailRecordActivity_ViewBinding(DealDetailRecordActivity target) {
    // The decor view is the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealDetailRecordActivity_ViewBinding(final DealDetailRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fetched untyped because it is both a field and a click target; a missing id throws with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The listener is debounced: a second tap before the next main-thread pass is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
    // These two views must exist or construction throws; initData then uses both without null
    // checks.
    target.rvDetailsRecord = Utils.findRequiredViewAsType(source, R.id.rv_detailsRecord, "field 'rvDetailsRecord'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealDetailRecordActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here.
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
    target.rvDetailsRecord = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener drops the view's reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
