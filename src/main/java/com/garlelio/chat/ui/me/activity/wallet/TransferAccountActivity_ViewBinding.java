/*
 * Binds the views of TransferAccountActivity's layout to its fields and sends clicks on the back,
 * currency-selection and transfer views to its onViewClicked method, then undoes all of that in
 * unbind. The constructor looks up every view under one root, stores it on the activity, and keeps
 * the three clickable views in fields of its own so unbind can detach their listeners. unbind
 * succeeds only once per instance.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class TransferAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; unbind sets it to null, and that null is the marker
   * for an already-unbound binder.
   */
  private TransferAccountActivity target;

  /**
   * The three view fields keep the clickable views so unbind can still reach them to remove their
   * listeners after the activity's own fields have been nulled.
   */
  private View view2131297470;

  private View view2131297654;

  private View view2131297692;

  @UiThread
  public TransferAccountActivity_ViewBinding(TransferAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferAccountActivity_ViewBinding(final TransferAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent under source, and the quoted text names
    // the field (and method) in that error message; the AsType variants also check the view's
    // class.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A clickable view is found once, then cast for the field, stored for unbind and given a
    // listener, so one lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297470 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onViewClicked once. The listener captures
    // target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_currency, "field 'tvSelectCurrency' and method 'onViewClicked'");
    target.tvSelectCurrency = Utils.castView(view, R.id.tv_select_currency, "field 'tvSelectCurrency'", TextView.class);
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCurrency = Utils.findRequiredViewAsType(source, R.id.img_currency, "field 'imgCurrency'", ImageView.class);
    target.editInputNum = Utils.findRequiredViewAsType(source, R.id.edit_input_num, "field 'editInputNum'", EditText.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onViewClicked'");
    target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    view2131297692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferAccountActivity target = this.target;
    // A second unbind finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any later call.
    this.target = null;

    target.viewTop = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvRight = null;
    target.imgRight = null;
    target.rlBar = null;
    target.baseDivider = null;
    target.baseView = null;
    target.tvHint = null;
    target.imgHead = null;
    target.tvUserName = null;
    target.tvSelectCurrency = null;
    target.imgCurrency = null;
    target.editInputNum = null;
    target.etMark = null;
    target.tvTransfer = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity;
    // the stored view reference is then released.
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131297692.setOnClickListener(null);
    view2131297692 = null;
  }
}
