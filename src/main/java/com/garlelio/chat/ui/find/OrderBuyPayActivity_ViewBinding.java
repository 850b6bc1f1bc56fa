/*
 * Wires the order payment screen's views into the fields of an OrderBuyPayActivity and sends
 * clicks on nine of them to its single onViewClicked(View) handler. The constructor looks up every
 * view by id under one root view and casts each to its field's type. For each clickable view it
 * also keeps a private reference and registers a debouncing listener. unbind reverses this by
 * clearing the activity's fields and removing the listeners from the saved views; it may run only
 * once per instance, and a second call throws.
 */
package com.garlelio.chat.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class OrderBuyPayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is what unbind checks to reject a second
   * call.
   */
  private OrderBuyPayActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view; each of the eight fields below
   * does the same for one other view that forwards clicks.
   */
  private View tvBackClick;

  private View tvCopyCardNumClick;

  private View tvCopyAddressClick;

  private View tvCopyNoteClick;

  private View btnCancelClick;

  private View btnPaidClick;

  private View btnAppealClick;

  private View btnWaitCoinClick;

  private View btnCompleteClick;

  /**
   * Uses the window's decor view as the search root, so ids resolve anywhere in the activity's
   * window; the content view must already be set when this runs, or the required lookups fail.
   */
  @UiThread
  public OrderBuyPayActivity_ViewBinding(OrderBuyPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id, or a view whose class does not match the field
   * type, makes the Utils call throw. The quoted description names the field and method in the
   * error message, so the layout must contain every one of these ids.
   */
  @UiThread
  public OrderBuyPayActivity_ViewBinding(final OrderBuyPayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; it holds the raw lookup result so the same instance can be
    // cast into the target field, saved for unbind, and given its listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClick = view;
    // The debouncing listener ignores further clicks until the re-enable step it posts has run, so
    // a fast double tap fires the handler once. The view is passed through so the activity can
    // tell which of the nine views was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExchageType = Utils.findRequiredViewAsType(source, R.id.tv_exchage_type, "field 'tvExchageType'", TextView.class);
    target.tvEthNum = Utils.findRequiredViewAsType(source, R.id.tv_eth_num, "field 'tvEthNum'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvReceiptName = Utils.findRequiredViewAsType(source, R.id.tv_receipt_name, "field 'tvReceiptName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    // Copy views share the same onViewClicked handler as the buttons; no copy logic lives in this
    // class.
    view = Utils.findRequiredView(source, R.id.tv_copy_card_num, "field 'tvCopyCardNum' and method 'onViewClicked'");
    target.tvCopyCardNum = Utils.castView(view, R.id.tv_copy_card_num, "field 'tvCopyCardNum'", TextView.class);
    tvCopyCardNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'tvBankAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_address, "field 'tvCopyAddress' and method 'onViewClicked'");
    target.tvCopyAddress = Utils.castView(view, R.id.tv_copy_address, "field 'tvCopyAddress'", TextView.class);
    tvCopyAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.tvNoteYards = Utils.findRequiredViewAsType(source, R.id.tv_note_yards, "field 'tvNoteYards'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_note, "field 'tvCopyNote' and method 'onViewClicked'");
    target.tvCopyNote = Utils.castView(view, R.id.tv_copy_note, "field 'tvCopyNote'", TextView.class);
    tvCopyNoteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPayWayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_account, "field 'tvPayWayAccount'", TextView.class);
    target.tvReceiptAccount = Utils.findRequiredViewAsType(source, R.id.tv_receipt_account, "field 'tvReceiptAccount'", TextView.class);
    target.tvCopyAccount = Utils.findRequiredViewAsType(source, R.id.tv_copy_account, "field 'tvCopyAccount'", TextView.class);
    target.llApyAccount = Utils.findRequiredViewAsType(source, R.id.ll_apy_account, "field 'llApyAccount'", LinearLayout.class);
    target.ivLookQrcode = Utils.findRequiredViewAsType(source, R.id.iv_look_qrcode, "field 'ivLookQrcode'", ImageView.class);
    target.tvSaveQrcode = Utils.findRequiredViewAsType(source, R.id.tv_save_qrcode, "field 'tvSaveQrcode'", TextView.class);
    target.llQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvPayRemind = Utils.findRequiredViewAsType(source, R.id.tv_pay_remind, "field 'tvPayRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paid, "field 'btnPaid' and method 'onViewClicked'");
    target.btnPaid = Utils.castView(view, R.id.btn_paid, "field 'btnPaid'", Button.class);
    btnPaidClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llButtonPay = Utils.findRequiredViewAsType(source, R.id.ll_button_pay, "field 'llButtonPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_appeal, "field 'btnAppeal' and method 'onViewClicked'");
    target.btnAppeal = Utils.castView(view, R.id.btn_appeal, "field 'btnAppeal'", Button.class);
    btnAppealClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wait_coin, "field 'btnWaitCoin' and method 'onViewClicked'");
    target.btnWaitCoin = Utils.castView(view, R.id.btn_wait_coin, "field 'btnWaitCoin'", Button.class);
    btnWaitCoinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llButtonWaitCoin = Utils.findRequiredViewAsType(source, R.id.ll_button_wait_coin, "field 'llButtonWaitCoin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llButtonComplete = Utils.findRequiredViewAsType(source, R.id.ll_button_complete, "field 'llButtonComplete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before any view is touched, so the binding is marked cleared even if a
    // later line throws; the local copy is still used to null the activity's fields.
    OrderBuyPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds these views, and any of its code that reads these
    // fields afterwards gets null and fails with a NullPointerException.
    target.tvTitle = null;
    target.tvBack = null;
    target.tvName = null;
    target.tvExchageType = null;
    target.tvEthNum = null;
    target.tvUnitPrice = null;
    target.tvTotalPrice = null;
    target.tvPayWay = null;
    target.tvReceiptName = null;
    target.tvCardNum = null;
    target.tvCopyCardNum = null;
    target.tvBankName = null;
    target.tvBankAddress = null;
    target.tvCopyAddress = null;
    target.llBank = null;
    target.tvNoteYards = null;
    target.tvCopyNote = null;
    target.tvPayWayAccount = null;
    target.tvReceiptAccount = null;
    target.tvCopyAccount = null;
    target.llApyAccount = null;
    target.ivLookQrcode = null;
    target.tvSaveQrcode = null;
    target.llQrcode = null;
    target.tvDescription = null;
    target.tvPayRemind = null;
    target.btnCancel = null;
    target.btnPaid = null;
    target.llButtonPay = null;
    target.btnAppeal = null;
    target.btnWaitCoin = null;
    target.llButtonWaitCoin = null;
    target.btnComplete = null;
    target.llButtonComplete = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target. Nulling the saved field then releases the view from this binding as well.
    tvBackClick.setOnClickListener(null);
    tvBackClick = null;
    tvCopyCardNumClick.setOnClickListener(null);
    tvCopyCardNumClick = null;
    tvCopyAddressClick.setOnClickListener(null);
    tvCopyAddressClick = null;
    tvCopyNoteClick.setOnClickListener(null);
    tvCopyNoteClick = null;
    btnCancelClick.setOnClickListener(null);
    btnCancelClick = null;
    btnPaidClick.setOnClickListener(null);
    btnPaidClick = null;
    btnAppealClick.setOnClickListener(null);
    btnAppealClick = null;
    btnWaitCoinClick.setOnClickListener(null);
    btnWaitCoinClick = null;
    btnCompleteClick.setOnClickListener(null);
    btnCompleteClick = null;
  }
}
