/*
 * Binds the appeal screen's title, back button, input field and submit button to the activity's
 * fields by id. The back and submit views also get debouncing listeners that call onViewClicked.
 * unbind clears the four fields and removes both listeners, and it may run only once.
 */
package com.garlelio.chat.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class SubmitAppealActivity_ViewBinding implements Unbinder {
  private SubmitAppealActivity target;

  /**
   * Only the two clickable views are kept, so that unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View tvBackView;
  private View tvSubmitAppealView;

  @UiThread
  public SubmitAppealActivity_ViewBinding(SubmitAppealActivity target) {
    // Uses the decor view as the root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitAppealActivity_ViewBinding(final SubmitAppealActivity target, View source) {
    this.target = target;

    View view;
    // The title has no click handler, so lookup and cast happen in one call and no view is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAppeal = Utils.findRequiredViewAsType(source, R.id.et_appeal, "field 'etAppeal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_appeal, "field 'tvSubmitAppeal' and method 'onViewClicked'");
    target.tvSubmitAppeal = Utils.castView(view, R.id.tv_submit_appeal, "field 'tvSubmitAppeal'", TextView.class);
    tvSubmitAppealView = view;
    // Both listeners forward to onViewClicked, which picks the back or submit path by the view's
    // id.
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
    SubmitAppealActivity target = this.target;
    // A repeat call throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.etAppeal = null;
    target.tvSubmitAppeal = null;

    // Removing the listeners drops their references to the activity held through the captured
    // target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSubmitAppealView.setOnClickListener(null);
    tvSubmitAppealView = null;
  }
}
