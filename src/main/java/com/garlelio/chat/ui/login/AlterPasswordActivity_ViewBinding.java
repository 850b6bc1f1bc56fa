/*
 * Wires AlterPasswordActivity's annotated fields and its click handler to the views under a given
 * root, and undoes that wiring in unbind. The constructor looks up each required view by id and
 * assigns it to the matching field. It also attaches a debouncing listener that forwards to
 * target.onClick on the back, right-hand and forget-password views. Those three views are kept in
 * private fields so unbind can detach their listeners after clearing every bound field.
 */
package com.garlelio.chat.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;
import com.garlelio.commonlib.utils.ClearEditText;

public class AlterPasswordActivity_ViewBinding implements Unbinder {
  private AlterPasswordActivity target;

  @UiThread
  public AlterPasswordActivity_ViewBinding(AlterPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPasswordActivity_ViewBinding(AlterPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type. A layout mismatch therefore fails at bind time instead of leaving a null
    // field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // Clickable views are first found as plain Views so that one reference can be cast into the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    viewTvBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before handing the view to onClick,
    // whose switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTopText = Utils.findRequiredViewAsType(source, R.id.tv_top_text, "field 'mTvTopText'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mRlSendCode = Utils.findRequiredViewAsType(source, R.id.rl_send_code, "field 'mRlSendCode'", RelativeLayout.class);
    target.mOldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'mOldPwd'", TextView.class);
    target.mEtInputOldPwd = Utils.findRequiredViewAsType(source, R.id.et_input_old_pwd, "field 'mEtInputOldPwd'", ClearEditText.class);
    target.mRlOldPwd = Utils.findRequiredViewAsType(source, R.id.rl_old_pwd, "field 'mRlOldPwd'", RelativeLayout.class);
    target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'mNewPwd'", TextView.class);
    target.mEtInputNewPwd = Utils.findRequiredViewAsType(source, R.id.et_input_new_pwd, "field 'mEtInputNewPwd'", ClearEditText.class);
    target.mAffirmPwd = Utils.findRequiredViewAsType(source, R.id.affirm_pwd, "field 'mAffirmPwd'", TextView.class);
    target.mEtInputAffirmPwd = Utils.findRequiredViewAsType(source, R.id.et_input_affirm_pwd, "field 'mEtInputAffirmPwd'", ClearEditText.class);
    target.mTvEndState = Utils.findRequiredViewAsType(source, R.id.tv_end_state, "field 'mTvEndState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onClick'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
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
    AlterPasswordActivity target = this.target;
    // A second unbind fails immediately. target is cleared first, so this check rejects every
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no bound views after unbind.
    target.mTvTitle = null;
    target.mTvBack = null;
    target.mTvRight = null;
    target.mTvTopText = null;
    target.mTvId = null;
    target.mRlSendCode = null;
    target.mOldPwd = null;
    target.mEtInputOldPwd = null;
    target.mRlOldPwd = null;
    target.mNewPwd = null;
    target.mEtInputNewPwd = null;
    target.mAffirmPwd = null;
    target.mEtInputAffirmPwd = null;
    target.mTvEndState = null;
    target.mTvForgetPwd = null;

    // The listeners are removed through the kept references because the fields on target were
    // already cleared above.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
  }

  /**
   * Set only in the constructor and read only in unbind.
   */
  private View viewTvBack;
  private View viewTvRight;
  private View viewTvForgetPwd;
}
