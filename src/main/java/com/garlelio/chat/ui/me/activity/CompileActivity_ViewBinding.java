/*
 * Connects CompileActivity's title, back text, right-hand save text and edit field by id under a
 * root view. Clicks on the back and right texts go to onClick, which switches on the view id.
 * unbind nulls those four fields and removes both listeners, and calling it a second time throws.
 */
package com.garlelio.chat.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;
import com.garlelio.commonlib.utils.ClearEditText;

public class CompileActivity_ViewBinding implements Unbinder {
  private CompileActivity target;

  private View tvBackView;

  private View tvRightView;

  @UiThread
  public CompileActivity_ViewBinding(CompileActivity target) {
    // Uses the decor view as the search root, so the activity must have set its layout before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompileActivity_ViewBinding(final CompileActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    // Kept so that unbind can remove the listener after the activity's fields are cleared.
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // Both views share one onClick, so this view's id is the only thing that selects between save
    // and back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fails if the view with this id is not a ClearEditText.
    target.mEtCompile = Utils.findRequiredViewAsType(source, R.id.et_compile, "field 'mEtCompile'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompileActivity target = this.target;
    // A repeated unbind throws here, before it reaches the view holders that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBack = null;
    target.mTvRight = null;
    target.mEtCompile = null;

    // Removes listeners through the kept views, because the target fields were set to null above.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
