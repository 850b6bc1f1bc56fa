/*
 * View binding for BankCardActivity. The constructor looks up each bound view by id, stores it in
 * the activity's field, and routes clicks on submit and back to onViewClicked. unbind undoes all
 * of this.
 */
package com.garlelio.chat.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View viewSubmit;
  private View viewBack;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtOpenBank = Utils.findRequiredViewAsType(source, R.id.et_open_bank, "field 'mEtOpenBank'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtBranchBank = Utils.findRequiredViewAsType(source, R.id.et_branch_bank, "field 'mEtBranchBank'", EditText.class);
    // Submit is bound both as a field and as a click target. The view is kept in viewSubmit so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread.
    // This adds to the activity's own isNotFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewBack = view;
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
    BankCardActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtName = null;
    target.mEtOpenBank = null;
    target.mEtAccount = null;
    target.mEtBranchBank = null;
    target.mTvSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
