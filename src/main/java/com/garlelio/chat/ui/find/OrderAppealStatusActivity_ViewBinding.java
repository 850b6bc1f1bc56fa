/*
 * Fills OrderAppealStatusActivity's annotated fields with the views found by id in the given root
 * view. It attaches debounced click listeners to the back view and the cancel button, and both
 * forward to onViewClicked. Each lookup fails with an error naming the field when the id is
 * missing from the layout. The two clickable views are kept so that unbind can later detach their
 * listeners after nulling every view field on the activity. After unbind the activity's view
 * fields are null, and any use of them fails.
 */
package com.garlelio.chat.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class OrderAppealStatusActivity_ViewBinding implements Unbinder {
  private OrderAppealStatusActivity target;

  /**
   * These two are the only views with listeners, so they are the only ones the binding keeps.
   */
  private View tvBackView;
  private View btnAppealCancelView;

  @UiThread
  public OrderAppealStatusActivity_ViewBinding(OrderAppealStatusActivity target) {
    // Uses the decor view as the lookup root, so the activity must already have set its content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAppealStatusActivity_ViewBinding(final OrderAppealStatusActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Rapid repeat taps are dropped, so a double tap on cancel does not send two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views only display data and get no listeners.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExchageType = Utils.findRequiredViewAsType(source, R.id.tv_exchage_type, "field 'tvExchageType'", TextView.class);
    target.tvEthNum = Utils.findRequiredViewAsType(source, R.id.tv_eth_num, "field 'tvEthNum'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivOrderAppeal = Utils.findRequiredViewAsType(source, R.id.iv_order_appeal, "field 'ivOrderAppeal'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvAppealCode = Utils.findRequiredViewAsType(source, R.id.tv_appeal_code, "field 'tvAppealCode'", TextView.class);
    target.tvAppealNote = Utils.findRequiredViewAsType(source, R.id.tv_appeal_note, "field 'tvAppealNote'", TextView.class);
    // The cancel button is bound even while hidden; upDateViews decides its visibility.
    view = Utils.findRequiredView(source, R.id.btn_appeal_cancel, "field 'btnAppealCancel' and method 'onViewClicked'");
    target.btnAppealCancel = Utils.castView(view, R.id.btn_appeal_cancel, "field 'btnAppealCancel'", Button.class);
    btnAppealCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAppealStatusActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled saved
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvName = null;
    target.tvExchageType = null;
    target.tvEthNum = null;
    target.tvUnitPrice = null;
    target.tvTotalPrice = null;
    target.ivOrderAppeal = null;
    target.tvOrderStatus = null;
    target.tvAppealCode = null;
    target.tvAppealNote = null;
    target.btnAppealCancel = null;

    // Removing the listeners drops the references they hold to the activity through target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnAppealCancelView.setOnClickListener(null);
    btnAppealCancelView = null;
  }
}
