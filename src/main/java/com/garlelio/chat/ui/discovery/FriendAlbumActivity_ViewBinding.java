/*
 * Wires FriendAlbumActivity's @BindView fields and its back-button click for Butter Knife. Each
 * field is looked up as a required view of the declared type, and a debouncing listener on tv_back
 * calls onViewClicked. unbind clears the fields and detaches that listener, and a second call
 * throws.
 */
package com.garlelio.chat.ui.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class FriendAlbumActivity_ViewBinding implements Unbinder {
  private FriendAlbumActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View tvBackView;

  @UiThread
  public FriendAlbumActivity_ViewBinding(FriendAlbumActivity target) {
    // Binds against the window's decor view, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendAlbumActivity_ViewBinding(final FriendAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMoments = Utils.findRequiredViewAsType(source, R.id.rv_moments, "field 'rvMoments'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // A debouncing listener filters rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendAlbumActivity target = this.target;
    // target is nulled after this check, so any later call to unbind fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMoments = null;
    target.swipeRefreshLayout = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
