/*
 * Looks up the message input of AddFriendInfoActivity under a root view and stores it in its
 * field, then clears the field in unbind. When no root is given, the activity window's decor view
 * is used. No click is bound here because the activity sets its own send listener. A second unbind
 * call throws IllegalStateException.
 */
package com.garlelio.chat.rongyun.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlelio.chat.R;
import com.garlelio.commonlib.utils.ClearEditText;

public class AddFriendInfoActivity_ViewBinding implements Unbinder {
  private AddFriendInfoActivity target;

  @UiThread
  public AddFriendInfoActivity_ViewBinding(AddFriendInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendInfoActivity_ViewBinding(AddFriendInfoActivity target, View source) {
    this.target = target;

    // Throws if R.id.et_text is absent under the root or is not a ClearEditText.
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtText = null;
  }
}
