/*
 * Binds the annotated view fields of SocialContactApplyActivity to views found in a source view,
 * and sends clicks on the back and submit views to its onViewClicked. The one-argument constructor
 * uses the activity window's decor view as the source, while the two-argument one looks up each id
 * through Utils by a required lookup. unbind clears every field and removes both click listeners,
 * and it can run only once: a second call finds target null and throws.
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

public class SocialContactApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private SocialContactApplyActivity target;

  /**
   * Kept so that unbind can remove the listeners from these same view objects.
   */
  private View tvBackView;
  private View submitBtnView;

  @UiThread
  public SocialContactApplyActivity_ViewBinding(SocialContactApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialContactApplyActivity_ViewBinding(final SocialContactApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is looked up once and used both for the field cast and for the listener, because
    // tv_back has both a field binding and a click binding.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Clicks arrive through doClick, which passes the clicked view on so that onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.socialEditTitle = Utils.findRequiredViewAsType(source, R.id.social_edit_title, "field 'socialEditTitle'", TextView.class);
    target.socialContent = Utils.findRequiredViewAsType(source, R.id.social_content, "field 'socialContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.socialHint = Utils.findRequiredViewAsType(source, R.id.social_hint, "field 'socialHint'", TextView.class);
    target.socialStatehint = Utils.findRequiredViewAsType(source, R.id.social_statehint, "field 'socialStatehint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the field assignments below still
    // have an object to work on.
    SocialContactApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.socialEditTitle = null;
    target.socialContent = null;
    target.submitBtn = null;
    target.socialHint = null;
    target.socialStatehint = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
