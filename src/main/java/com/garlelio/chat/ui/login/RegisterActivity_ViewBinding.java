/*
 * Connects RegisterActivity's view fields to the views in its layout through ButterKnife's
 * Unbinder contract, and sends taps on five of those views to the activity's single onClick
 * method. The constructor resolves each id once and assigns the matching field on the activity. It
 * also keeps its own reference to every clickable view so that unbind can detach the listeners
 * later. unbind reverses both steps and may run only once per binding. The only state shared with
 * the activity is its view fields, which are written here and cleared here.
 */
package com.garlelio.chat.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;
import com.garlelio.commonlib.utils.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the binding as spent.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so this overload only works once the
    // activity has set its content view; before that, the required lookups below find nothing and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout change shows up here at bind time rather
    // than as a later NullPointerException.
    target.mEtInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_input_phone_number, "field 'mEtInputPhoneNumber'", ClearEditText.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mEtInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'mEtInputCode'", EditText.class);
    target.mTvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    // Clickable views are fetched untyped first because the same View is needed twice: once cast
    // into the activity field, and once kept in a private reference for removing the listener.
    view = Utils.findRequiredView(source, R.id.rl_send_code, "field 'mRlSendCode' and method 'onClick'");
    target.mRlSendCode = Utils.castView(view, R.id.rl_send_code, "field 'mRlSendCode'", RelativeLayout.class);
    sendCodeViewRef = view;
    // The debouncing listener drops a tap that arrives before the main thread re-enables clicks,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onClick, and the activity tells them apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'mTvPwd'", TextView.class);
    target.mEtInputPwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'mEtInputPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'mIvPwd' and method 'onClick'");
    target.mIvPwd = Utils.castView(view, R.id.iv_pwd, "field 'mIvPwd'", ImageView.class);
    pwdIconViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAffirmPwd = Utils.findRequiredViewAsType(source, R.id.tv_affirm_pwd, "field 'mTvAffirmPwd'", TextView.class);
    target.mEtInputAffirmPwd = Utils.findRequiredViewAsType(source, R.id.et_input_affirm_pwd, "field 'mEtInputAffirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_affirm_pwd, "field 'mIvAffirmPwd' and method 'onClick'");
    target.mIvAffirmPwd = Utils.castView(view, R.id.iv_affirm_pwd, "field 'mIvAffirmPwd'", ImageView.class);
    affirmPwdIconViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    registerViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_immediately, "field 'mTvLoginImmediately' and method 'onClick'");
    target.mTvLoginImmediately = Utils.castView(view, R.id.tv_login_immediately, "field 'mTvLoginImmediately'", TextView.class);
    loginImmediatelyViewRef = view;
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
    // Copies the field to a local and nulls it before anything else, so any later call hits the
    // null check and throws instead of clearing fields twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputPhoneNumber = null;
    target.mTvCode = null;
    target.mEtInputCode = null;
    target.mTvSendCode = null;
    target.mRlSendCode = null;
    target.mTvPwd = null;
    target.mEtInputPwd = null;
    target.mIvPwd = null;
    target.mTvAffirmPwd = null;
    target.mEtInputAffirmPwd = null;
    target.mIvAffirmPwd = null;
    target.mBtnRegister = null;
    target.mTvLoginImmediately = null;

    // Listeners are removed because each anonymous listener captures the activity; a view that
    // outlives this binding would otherwise keep the activity reachable.
    sendCodeViewRef.setOnClickListener(null);
    sendCodeViewRef = null;
    pwdIconViewRef.setOnClickListener(null);
    pwdIconViewRef = null;
    affirmPwdIconViewRef.setOnClickListener(null);
    affirmPwdIconViewRef = null;
    registerViewRef.setOnClickListener(null);
    registerViewRef = null;
    loginImmediatelyViewRef.setOnClickListener(null);
    loginImmediatelyViewRef = null;
  }

  /**
   * Kept only so that unbind can still reach the clickable views after the activity's fields have
   * been cleared.
   */
  private View sendCodeViewRef;

  private View pwdIconViewRef;

  private View affirmPwdIconViewRef;

  private View registerViewRef;

  private View loginImmediatelyViewRef;
}
