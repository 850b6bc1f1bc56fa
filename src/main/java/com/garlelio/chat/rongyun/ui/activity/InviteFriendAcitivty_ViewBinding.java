/*
 * Connects InviteFriendAcitivty to its layout: the constructor finds the invite row, stores it in
 * the activity's mLlMsgInvite field and routes its clicks to the activity's onClick, and unbind
 * undoes both. The row is also kept in view2131296853 so that unbind can detach its listener.
 */
package com.garlelio.chat.rongyun.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class InviteFriendAcitivty_ViewBinding implements Unbinder {
  private InviteFriendAcitivty target;

  private View view2131296853;

  @UiThread
  public InviteFriendAcitivty_ViewBinding(InviteFriendAcitivty target) {
    // With no root view given, lookups start at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendAcitivty_ViewBinding(final InviteFriendAcitivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the row is missing from the layout, and the description names
    // both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_msg_invite, "field 'mLlMsgInvite' and method 'onClick'");
    target.mLlMsgInvite = Utils.castView(view, R.id.ll_msg_invite, "field 'mLlMsgInvite'", LinearLayout.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendAcitivty target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMsgInvite = null;

    view2131296853.setOnClickListener(null);
    view2131296853 = null;
  }
}
