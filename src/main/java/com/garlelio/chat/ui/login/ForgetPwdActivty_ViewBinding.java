/*
 * Connects a ForgetPwdActivty to its layout. The constructor looks up each view by id under a root
 * view and stores it in the activity's fields. Clicks on the back, right and send-code views all
 * go to the activity's single onClick. unbind reverses this by nulling those fields and detaching
 * the three listeners. Construction must happen on the UI thread after the layout is inflated, and
 * unbind may run only once per binding.
 */
package com.garlelio.chat.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;
import com.garlelio.commonlib.utils.ClearEditText;

public class ForgetPwdActivty_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ForgetPwdActivty target;

  /**
   * The three ViewRef fields keep the clickable views so unbind can still remove their listeners
   * after the activity's own fields are nulled.
   */
  private View backViewRef;

  private View rightViewRef;

  private View sendCodeViewRef;

  @UiThread
  public ForgetPwdActivty_ViewBinding(ForgetPwdActivty target) {
    // Searches from the window's decor view, so a view anywhere in the window can match. The
    // activity's layout must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivty_ViewBinding(final ForgetPwdActivty target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent. A layout without tv_back therefore fails here, not later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    backViewRef = view;
    // The debouncing listener ignores clicks that arrive before the main thread runs its re-enable
    // step, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, and the activity tells them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    rightViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTopText = Utils.findRequiredViewAsType(source, R.id.tv_top_text, "field 'mTvTopText'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mEtInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'mEtInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onClick'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    sendCodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlSendCode = Utils.findRequiredViewAsType(source, R.id.rl_send_code, "field 'mRlSendCode'", RelativeLayout.class);
    target.mRlOldPwd = Utils.findRequiredViewAsType(source, R.id.rl_old_pwd, "field 'mRlOldPwd'", RelativeLayout.class);
    target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'mNewPwd'", TextView.class);
    target.mEtInputNewPwd = Utils.findRequiredViewAsType(source, R.id.et_input_new_pwd, "field 'mEtInputNewPwd'", ClearEditText.class);
    target.mAffirmPwd = Utils.findRequiredViewAsType(source, R.id.affirm_pwd, "field 'mAffirmPwd'", TextView.class);
    target.mEtInputAffirmPwd = Utils.findRequiredViewAsType(source, R.id.et_input_affirm_pwd, "field 'mEtInputAffirmPwd'", ClearEditText.class);
    target.mTvEndState = Utils.findRequiredViewAsType(source, R.id.tv_end_state, "field 'mTvEndState'", TextView.class);
    target.mTvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    target.mEtInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_input_phone_number, "field 'mEtInputPhoneNumber'", ClearEditText.class);
    target.mLlPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'mLlPhoneNumber'", LinearLayout.class);
    target.mLlId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'mLlId'", LinearLayout.class);
    // Bound as a plain View with no type check, so any view class at this id is accepted.
    target.mLinePhoneNumber = Utils.findRequiredView(source, R.id.line_phone_number, "field 'mLinePhoneNumber'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivty target = this.target;
    // A second unbind throws instead of running again, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBack = null;
    target.mTvRight = null;
    target.mTvTopText = null;
    target.mTvId = null;
    target.mTvCode = null;
    target.mEtInputCode = null;
    target.mTvSendCode = null;
    target.mRlSendCode = null;
    target.mRlOldPwd = null;
    target.mNewPwd = null;
    target.mEtInputNewPwd = null;
    target.mAffirmPwd = null;
    target.mEtInputAffirmPwd = null;
    target.mTvEndState = null;
    target.mTvForgetPwd = null;
    target.mEtInputPhoneNumber = null;
    target.mLlPhoneNumber = null;
    target.mLlId = null;
    target.mLinePhoneNumber = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so views that
    // outlive this binding no longer keep it reachable.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    rightViewRef.setOnClickListener(null);
    rightViewRef = null;
    sendCodeViewRef.setOnClickListener(null);
    sendCodeViewRef = null;
  }
}
