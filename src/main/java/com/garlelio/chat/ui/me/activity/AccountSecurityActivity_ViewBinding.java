/*
 * Binds the account-security screen's labels and rows to AccountSecurityActivity. Taps on the
 * login-password, pay-password and verification rows and on the back text go to the activity's
 * onClick. The back text is bound for clicks only and has no activity field, so unbind removes its
 * listener but has no field to clear for it. Each clickable view is also kept here so its listener
 * can be detached after the activity fields are nulled, and unbind may run once.
 */
package com.garlelio.chat.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Using the decor view as the root means the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted field name if the id is missing or
    // the view type differs.
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    // The login-password label is bound for display only; the row below takes the click.
    target.mTvLoginPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd, "field 'mTvLoginPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_login_pwd, "field 'mFlLoginPwd' and method 'onClick'");
    target.mFlLoginPwd = Utils.castView(view, R.id.fl_login_pwd, "field 'mFlLoginPwd'", FrameLayout.class);
    loginPwdViewRef = view;
    // Debouncing drops a second tap that arrives before the main thread re-enables clicks, so one
    // tap opens one password screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPayPwd = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd, "field 'mTvPayPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_pay_pwd, "field 'mFlPayPwd' and method 'onClick'");
    target.mFlPayPwd = Utils.castView(view, R.id.fl_pay_pwd, "field 'mFlPayPwd'", FrameLayout.class);
    payPwdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'mTvAuthentication'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_certification, "field 'mFlCertification' and method 'onClick'");
    target.mFlCertification = Utils.castView(view, R.id.fl_certification, "field 'mFlCertification'", FrameLayout.class);
    certificationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found only for its click listener; the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backViewRef = view;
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
    AccountSecurityActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccount = null;
    target.mTvPhoneNumber = null;
    target.mTvLoginPwd = null;
    target.mFlLoginPwd = null;
    target.mTvPayPwd = null;
    target.mFlPayPwd = null;
    target.mTvTitle = null;
    target.mTvAuthentication = null;
    target.mFlCertification = null;

    // Removing the listeners releases the activity that each one captured.
    loginPwdViewRef.setOnClickListener(null);
    loginPwdViewRef = null;
    payPwdViewRef.setOnClickListener(null);
    payPwdViewRef = null;
    certificationViewRef.setOnClickListener(null);
    certificationViewRef = null;
    backViewRef.setOnClickListener(null);
    backViewRef = null;
  }

  /**
   * These private view references outlive the nulled activity fields, so unbind can still reach
   * them.
   */
  private View loginPwdViewRef;

  private View payPwdViewRef;

  private View certificationViewRef;

  private View backViewRef;
}
