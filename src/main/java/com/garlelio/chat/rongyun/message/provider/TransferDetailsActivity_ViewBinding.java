/*
 * Finds the four views of TransferDetailsActivity by id and assigns them to its fields, then
 * clears those fields again in unbind.
 */
package com.garlelio.chat.rongyun.message.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class TransferDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null to mark the bindings as cleared.
   */
  private TransferDetailsActivity target;

  @UiThread
  public TransferDetailsActivity_ViewBinding(TransferDetailsActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferDetailsActivity_ViewBinding(TransferDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // field name appears in that error.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferDetailsActivity target = this.target;
    // Calling unbind a second time throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views.
    target.mTvMoney = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.iv_price = null;
  }
}
