/*
 * Binds CurrencyRechargeActivity's fields to the views in its layout. Clicks on the back,
 * save-code and copy-address views all go to the activity's single onViewClicked(View), which
 * tells them apart by id. Construction fails if any required id is missing. The three clicked
 * views are also kept in this object's own fields so that unbind can remove their listeners after
 * clearing the activity's fields, and unbind may run only once.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class CurrencyRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null value here marks the bindings as
   * released.
   */
  private CurrencyRechargeActivity target;

  /**
   * These per-listener view references are independent of the activity's fields and are used only
   * by unbind.
   */
  private View tvBackView;

  private View tvSaveCodeView;

  private View tvCopySiteView;

  @UiThread
  public CurrencyRechargeActivity_ViewBinding(CurrencyRechargeActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencyRechargeActivity_ViewBinding(final CurrencyRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up untyped because this view both fills tvBack and receives a listener; the quoted
    // description appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so that the activity's switch can match it against
        // R.id.tv_back.
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    // Same pattern as the back view; the activity's handler adds its own fast-click check on top
    // of this listener's debouncing.
    view = Utils.findRequiredView(source, R.id.tv_save_code, "field 'tvSaveCode' and method 'onViewClicked'");
    target.tvSaveCode = Utils.castView(view, R.id.tv_save_code, "field 'tvSaveCode'", TextView.class);
    tvSaveCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWalletSite = Utils.findRequiredViewAsType(source, R.id.tv_wallet_site, "field 'tvWalletSite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_site, "field 'tvCopySite' and method 'onViewClicked'");
    target.tvCopySite = Utils.castView(view, R.id.tv_copy_site, "field 'tvCopySite'", TextView.class);
    tvCopySiteView = view;
    // Third listener, again forwarding the view; all three listeners reach the same activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint views are only bound and get no listeners, so unbind just nulls them.
    target.tvRechargeHint = Utils.findRequiredViewAsType(source, R.id.tv_recharge_hint, "field 'tvRechargeHint'", TextView.class);
    target.tvRechargeHint2 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_hint2, "field 'tvRechargeHint2'", TextView.class);
    target.tvRechargeHint3 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_hint3, "field 'tvRechargeHint3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyRechargeActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvRight = null;
    target.imgRight = null;
    target.rlBar = null;
    target.baseDivider = null;
    target.baseView = null;
    target.imgCode = null;
    target.tvSaveCode = null;
    target.tvWalletSite = null;
    target.tvCopySite = null;
    target.tvRechargeHint = null;
    target.tvRechargeHint2 = null;
    target.tvRechargeHint3 = null;

    // Listeners are removed through the views kept locally because the activity's matching fields
    // were nulled just above.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSaveCodeView.setOnClickListener(null);
    tvSaveCodeView = null;
    tvCopySiteView.setOnClickListener(null);
    tvCopySiteView = null;
  }
}
