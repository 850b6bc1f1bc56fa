/*
 * Connects UserDetailsActivity's view fields to views found under a root view, and sends taps on
 * the send button, album row and right icon to the activity's onClick. The one-argument
 * constructor uses the window's decor view as that root. unbind undoes the work by clearing the
 * fields and removing the listeners; a second unbind throws.
 */
package com.garlelio.chat.rongyun.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;
import com.garlelio.chat.rongyun.server.widget.SelectableRoundedImageView;

public class UserDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private UserDetailsActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View btnView;
  private View photoAlbumView;
  private View ivRightView;

  @UiThread
  public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
    // The decor view only holds the layout after setContentView, which is why onCreate binds after
    // setting the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is the wrong type; the text names the field in the
    // error.
    target.mNewHeader = Utils.findRequiredViewAsType(source, R.id.new_header, "field 'mNewHeader'", SelectableRoundedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onClick'");
    target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
    btnView = view;
    // A debouncing listener drops repeated taps that arrive before the first one has been handled,
    // so onClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvUcode = Utils.findRequiredViewAsType(source, R.id.tv_ucode, "field 'mTvUcode'", TextView.class);
    target.mTvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'mTvView'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_photo_album, "field 'mRlPhotoAlbum' and method 'onClick'");
    target.mRlPhotoAlbum = Utils.castView(view, R.id.rl_photo_album, "field 'mRlPhotoAlbum'", RelativeLayout.class);
    photoAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_right has no field, only a click handler; onClick tells it apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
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
    UserDetailsActivity target = this.target;
    // Guards against a double unbind, since the views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewHeader = null;
    target.mTvName = null;
    target.mBtn = null;
    target.mTvUcode = null;
    target.mTvView = null;
    target.mLlContent = null;
    target.mRlPhotoAlbum = null;

    // The anonymous listeners hold the final target, so removing them stops the views from keeping
    // the activity reachable.
    btnView.setOnClickListener(null);
    btnView = null;
    photoAlbumView.setOnClickListener(null);
    photoAlbumView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
