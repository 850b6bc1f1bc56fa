/*
 * Connects SendFriendsCircleActivity's top spacer, title, back button, right-hand text, send
 * panel, text input and picture grid to views found under a root view. Clicks on the back button
 * and on the send panel both go to onViewClicked. unbind clears every field and both listeners.
 */
package com.garlelio.chat.ui.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class SendFriendsCircleActivity_ViewBinding implements Unbinder {
  private SendFriendsCircleActivity target;

  private View tvBackView;

  private View llSendRightView;

  @UiThread
  public SendFriendsCircleActivity_ViewBinding(SendFriendsCircleActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendFriendsCircleActivity_ViewBinding(final SendFriendsCircleActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and its message names the field and method
    // being bound.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so one tap gives one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_right, "field 'llSendRight' and method 'onViewClicked'");
    target.llSendRight = Utils.castView(view, R.id.ll_send_right, "field 'llSendRight'", LinearLayout.class);
    // Kept only so unbind can remove this listener.
    llSendRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFriendsCircleActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvRight = null;
    target.llSendRight = null;
    target.etTitle = null;
    target.rvPicture = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llSendRightView.setOnClickListener(null);
    llSendRightView = null;
  }
}
