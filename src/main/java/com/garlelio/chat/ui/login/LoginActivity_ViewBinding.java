/*
 * Links a LoginActivity to its layout by id. It fills six view fields and sends clicks from the
 * password toggle, login, register and forget-password views to the activity's onClick. unbind
 * clears the fields and the four listeners, and can be called only once.
 */
package com.garlelio.chat.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;
import com.garlelio.commonlib.utils.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View ivPwdViewRef;

  private View btnLoginViewRef;

  private View tvRegisterViewRef;

  private View tvForgetPwdViewRef;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the search root, so the lookup covers the whole window and the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_input_phone_number, "field 'mEtInputPhoneNumber'", ClearEditText.class);
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
    target.mEtInputPwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'mEtInputPwd'", EditText.class);
    // A missing id throws IllegalStateException with this description, naming both the field and
    // the method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'mIvPwd' and method 'onClick'");
    target.mIvPwd = Utils.castView(view, R.id.iv_pwd, "field 'mIvPwd'", ImageView.class);
    ivPwdViewRef = view;
    // The debouncing listener ignores extra clicks until the main thread runs its re-enable step,
    // so a quick double tap on login calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_forget_pwd has no field in LoginActivity, so only the view reference is kept, which
    // unbind needs to remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    tvForgetPwdViewRef = view;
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
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputPhoneNumber = null;
    target.mTvPwd = null;
    target.mEtInputPwd = null;
    target.mIvPwd = null;
    target.mBtnLogin = null;
    target.mTvRegister = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    ivPwdViewRef.setOnClickListener(null);
    ivPwdViewRef = null;
    btnLoginViewRef.setOnClickListener(null);
    btnLoginViewRef = null;
    tvRegisterViewRef.setOnClickListener(null);
    tvRegisterViewRef = null;
    tvForgetPwdViewRef.setOnClickListener(null);
    tvForgetPwdViewRef = null;
  }
}
