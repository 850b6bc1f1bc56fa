/*
 * Connects a BillDetailsActivity to its views with ButterKnife. The constructor looks up each
 * bound id in the source view, stores it in the activity's fields, and gives the back button a
 * debounced listener that calls onViewClicked. unbind reverses this by clearing every field and
 * that listener. The one-argument constructor uses the window's decor view as the source, so the
 * activity's content must already be set.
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
import com.garlelio.chat.view.RoundImageView;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private BillDetailsActivity target;

  /**
   * Kept apart from target.tvBack so unbind can still remove the listener after the activity's
   * field has been nulled.
   */
  private View tvBackView;

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    // Uses the decor view as root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source, and the quoted text names the field
    // in that error. A layout missing any of these ids therefore fails at bind time, not later.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, on top of the activity's own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
    // findRequiredViewAsType also checks the class, so a layout that uses another view type for
    // img_user fails here.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", RoundImageView.class);
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
    target.imgCurrency = Utils.findRequiredViewAsType(source, R.id.img_currency, "field 'imgCurrency'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
    target.tvBillOrder = Utils.findRequiredViewAsType(source, R.id.tv_bill_order, "field 'tvBillOrder'", TextView.class);
    target.tvBillRemark = Utils.findRequiredViewAsType(source, R.id.tv_bill_remark, "field 'tvBillRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailsActivity target = this.target;
    // Unbinding twice is an error, because the first call sets target to null.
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
    target.imgUser = null;
    target.tvDealType = null;
    target.imgCurrency = null;
    target.tvNum = null;
    target.tvBillTime = null;
    target.tvBillOrder = null;
    target.tvBillRemark = null;

    // Listener removal uses the saved view, since target.tvBack was already set to null above.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
