/*
 * Looks up the three views of AddFriendDetailsActivity under a root view, stores them in its
 * fields and sends button taps to its onClick, then undoes all of this in unbind. The one-argument
 * constructor uses the activity window's decor view as the root. unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.garlelio.chat.rongyun.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;
import com.garlelio.chat.rongyun.server.widget.SelectableRoundedImageView;

public class AddFriendDetailsActivity_ViewBinding implements Unbinder {
  private AddFriendDetailsActivity target;

  /**
   * Kept so that unbind can remove the listener set on the button.
   */
  private View view2131296381;

  @UiThread
  public AddFriendDetailsActivity_ViewBinding(AddFriendDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendDetailsActivity_ViewBinding(final AddFriendDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mNewHeader = Utils.findRequiredViewAsType(source, R.id.new_header, "field 'mNewHeader'", SelectableRoundedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both in
    // the error thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onClick'");
    target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
    view2131296381 = view;
    // DebouncingOnClickListener drops taps that arrive too close together, so a quick double tap
    // does not call onClick twice.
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
    AddFriendDetailsActivity target = this.target;
    // Clearing target before the fields are reset is what lets a repeated unbind call be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewHeader = null;
    target.mTvName = null;
    target.mBtn = null;

    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
