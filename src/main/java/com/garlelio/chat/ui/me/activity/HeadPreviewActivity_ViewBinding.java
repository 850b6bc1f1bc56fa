/*
 * Connects HeadPreviewActivity's title, back text, more icon and PhotoView by id under a root
 * view. Clicks on the back text and the more icon go to onClick, which switches on the view id.
 * unbind nulls those fields and removes both listeners, and a second call throws.
 */
package com.garlelio.chat.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

import io.rong.photoview.PhotoView;

public class HeadPreviewActivity_ViewBinding implements Unbinder {
  private HeadPreviewActivity target;

  private View tvBackView;

  private View ivRightView;

  @UiThread
  public HeadPreviewActivity_ViewBinding(HeadPreviewActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadPreviewActivity_ViewBinding(final HeadPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    // Kept so that unbind can remove its listener after the target fields are nulled.
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    // Debounced, so a quick double tap on the icon reaches onClick once and opens the menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fails if this view is not a PhotoView, which the activity needs for zooming and for saving
    // the drawn image.
    target.mRcPhotoView = Utils.findRequiredViewAsType(source, R.id.rc_photoView, "field 'mRcPhotoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadPreviewActivity target = this.target;
    // A repeated unbind throws here instead of touching the view holders that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBack = null;
    target.mIvRight = null;
    target.mRcPhotoView = null;

    // Removes listeners through the kept views, because the target fields were set to null above.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
