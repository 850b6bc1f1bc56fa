/*
 * Binds InviteActivity's title, back, name, web-link, copy-link, QR image and content fields from
 * a root view. Clicks on the back and copy-link views go to the activity's single onClick(View),
 * and unbind reverses both the field binding and the click wiring. Every lookup is required, so
 * the layout must already contain all seven ids when the constructor runs, and unbind may be
 * called only once.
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

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Holds the back view so unbind can still remove its listener after the activity's own field has
   * been nulled.
   */
  private View view2131297470;

  private View view2131297503;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    view2131297470 = view;
    // Both clickable views pass themselves to the same onClick, so the activity has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvWebLink = Utils.findRequiredViewAsType(source, R.id.tv_web_link, "field 'mTvWebLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copylink, "field 'mTvCopylink' and method 'onClick'");
    target.mTvCopylink = Utils.castView(view, R.id.tv_copylink, "field 'mTvCopylink'", TextView.class);
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvQRCordCard = Utils.findRequiredViewAsType(source, R.id.iv_QRCordCard, "field 'mIvQRCordCard'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing, which exposes a repeated
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBack = null;
    target.mTvName = null;
    target.mTvWebLink = null;
    target.mTvCopylink = null;
    target.mIvQRCordCard = null;
    target.mTvContent = null;

    // Each listener holds the activity, so it is removed to stop the views from keeping the
    // activity reachable after unbind.
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
  }
}
