/*
 * Connects a quotation-detail activity to its layout: the constructor finds each required view by
 * id under a root view, casts it and stores it in the activity's matching field. Thirteen of those
 * views also get a debouncing click listener that forwards to target.onViewClicked. unbind undoes
 * both steps: it nulls the activity's fields, then removes the listeners through the views this
 * object kept. The layout must be in place before construction, and unbind may run only once per
 * instance.
 */
package com.garlelio.chat.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class QuotationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private QuotationDetailActivity target;

  /**
   * The thirteen clickable views are held here, not read back from the activity, because unbind
   * nulls the activity's fields before it detaches these views' listeners.
   */
  private View tvTitleView;
  private View tvBackView;
  private View rvQuotationLeftView;
  private View rvQuotationRightView;
  private View tvSubView;
  private View tvAddView;
  private View btnConfirmTradeView;
  private View ivSelectIcon0View;
  private View ivSelectIcon1View;
  private View ivSelectIcon2View;
  private View ivSelectIcon3View;
  private View ivSelectIcon4View;
  private View tvQutationRightView;

  @UiThread
  public QuotationDetailActivity_ViewBinding(QuotationDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationDetailActivity_ViewBinding(final QuotationDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. A throw partway through leaves the fields and listeners bound so far
    // in place, and no binding object is returned to unbind them.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    // Lookup and cast are split here because the uncast view is also kept in tvTitleView; castView
    // throws if the view is not a TextView.
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this one method, so onViewClicked must tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_quotation_left, "field 'rvQuotationLeft' and method 'onViewClicked'");
    target.rvQuotationLeft = Utils.castView(view, R.id.rv_quotation_left, "field 'rvQuotationLeft'", ImageView.class);
    rvQuotationLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_quotation_right, "field 'rvQuotationRight' and method 'onViewClicked'");
    target.rvQuotationRight = Utils.castView(view, R.id.rv_quotation_right, "field 'rvQuotationRight'", ImageView.class);
    rvQuotationRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which looks up and casts in one
    // call; no reference is kept here, since unbind only needs to null the field.
    target.rbBuyQuotationDetail = Utils.findRequiredViewAsType(source, R.id.rb_buy_quotation_detail, "field 'rbBuyQuotationDetail'", RadioButton.class);
    target.rbSellQuotationDetail = Utils.findRequiredViewAsType(source, R.id.rb_sell_quotation_detail, "field 'rbSellQuotationDetail'", RadioButton.class);
    // viewDivider is stored as a plain View, so no cast is done.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSubAddRoot = Utils.findRequiredViewAsType(source, R.id.rl_sub_add_root, "field 'rlSubAddRoot'", RelativeLayout.class);
    target.etNumberSubAdd = Utils.findRequiredViewAsType(source, R.id.et_number_sub_add, "field 'etNumberSubAdd'", EditText.class);
    target.tvAboutEqual = Utils.findRequiredViewAsType(source, R.id.tv_about_equal, "field 'tvAboutEqual'", TextView.class);
    target.tvNumberTrade = Utils.findRequiredViewAsType(source, R.id.tv_number_trade, "field 'tvNumberTrade'", TextView.class);
    target.etNumberTrade = Utils.findRequiredViewAsType(source, R.id.et_number_trade, "field 'etNumberTrade'", EditText.class);
    target.tvCanUseNumber = Utils.findRequiredViewAsType(source, R.id.tv_can_use_number, "field 'tvCanUseNumber'", TextView.class);
    target.tvTradeMoney = Utils.findRequiredViewAsType(source, R.id.tv_trade_money, "field 'tvTradeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_trade, "field 'btnConfirmTrade' and method 'onViewClicked'");
    target.btnConfirmTrade = Utils.castView(view, R.id.btn_confirm_trade, "field 'btnConfirmTrade'", Button.class);
    btnConfirmTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuotationDish = Utils.findRequiredViewAsType(source, R.id.tv_quotation_dish, "field 'tvQuotationDish'", TextView.class);
    target.tvQuotationPrice = Utils.findRequiredViewAsType(source, R.id.tv_quotation_price, "field 'tvQuotationPrice'", TextView.class);
    target.tvQuotationNumber = Utils.findRequiredViewAsType(source, R.id.tv_quotation_number, "field 'tvQuotationNumber'", TextView.class);
    target.rvSellPriceRank = Utils.findRequiredViewAsType(source, R.id.rv_sell_price_rank, "field 'rvSellPriceRank'", RecyclerView.class);
    target.tvQuotationPriceNumber = Utils.findRequiredViewAsType(source, R.id.tv_quotation_price_number, "field 'tvQuotationPriceNumber'", TextView.class);
    target.tvQuotationPriceEqual = Utils.findRequiredViewAsType(source, R.id.tv_quotation_price_equal, "field 'tvQuotationPriceEqual'", TextView.class);
    target.rvBuyPriceRank = Utils.findRequiredViewAsType(source, R.id.rv_buy_price_rank, "field 'rvBuyPriceRank'", RecyclerView.class);
    target.tvQuotationCurrentEntrust = Utils.findRequiredViewAsType(source, R.id.tv_quotation_current_entrust, "field 'tvQuotationCurrentEntrust'", TextView.class);
    target.tvQuotationEntrustStatus = Utils.findRequiredViewAsType(source, R.id.tv_quotation_entrust_status, "field 'tvQuotationEntrustStatus'", TextView.class);
    target.rvQuotationCurrentEntrustContent = Utils.findRequiredViewAsType(source, R.id.rv_quotation_current_entrust_content, "field 'rvQuotationCurrentEntrustContent'", RecyclerView.class);
    target.ivMenuNaviHeader = Utils.findRequiredViewAsType(source, R.id.iv_menu_navi_header, "field 'ivMenuNaviHeader'", ImageView.class);
    target.tvTitleNameQuotation = Utils.findRequiredViewAsType(source, R.id.tv_title_name_quotation, "field 'tvTitleNameQuotation'", TextView.class);
    target.tvTitlePriceQuotation = Utils.findRequiredViewAsType(source, R.id.tv_title_price_quotation, "field 'tvTitlePriceQuotation'", TextView.class);
    target.rvSlidemenuContent = Utils.findRequiredViewAsType(source, R.id.rv_slidemenu_content, "field 'rvSlidemenuContent'", RecyclerView.class);
    // The DrawerLayout is bound like any other view; nothing in this binding opens or closes it.
    target.dlQuotationDetail = Utils.findRequiredViewAsType(source, R.id.dl_quotation_detail, "field 'dlQuotationDetail'", DrawerLayout.class);
    // The five select icons and the four select lines between them are bound in layout order; each
    // icon gets the same forwarding listener, so all five arrive at onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_select_icon0, "field 'ivSelectIcon0' and method 'onViewClicked'");
    target.ivSelectIcon0 = Utils.castView(view, R.id.iv_select_icon0, "field 'ivSelectIcon0'", ImageView.class);
    ivSelectIcon0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSelectLine1 = Utils.findRequiredView(source, R.id.view_select_line1, "field 'viewSelectLine1'");
    view = Utils.findRequiredView(source, R.id.iv_select_icon1, "field 'ivSelectIcon1' and method 'onViewClicked'");
    target.ivSelectIcon1 = Utils.castView(view, R.id.iv_select_icon1, "field 'ivSelectIcon1'", ImageView.class);
    ivSelectIcon1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSelectLine2 = Utils.findRequiredView(source, R.id.view_select_line2, "field 'viewSelectLine2'");
    view = Utils.findRequiredView(source, R.id.iv_select_icon2, "field 'ivSelectIcon2' and method 'onViewClicked'");
    target.ivSelectIcon2 = Utils.castView(view, R.id.iv_select_icon2, "field 'ivSelectIcon2'", ImageView.class);
    ivSelectIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSelectLine3 = Utils.findRequiredView(source, R.id.view_select_line3, "field 'viewSelectLine3'");
    view = Utils.findRequiredView(source, R.id.iv_select_icon3, "field 'ivSelectIcon3' and method 'onViewClicked'");
    target.ivSelectIcon3 = Utils.castView(view, R.id.iv_select_icon3, "field 'ivSelectIcon3'", ImageView.class);
    ivSelectIcon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSelectLine4 = Utils.findRequiredView(source, R.id.view_select_line4, "field 'viewSelectLine4'");
    view = Utils.findRequiredView(source, R.id.iv_select_icon4, "field 'ivSelectIcon4' and method 'onViewClicked'");
    target.ivSelectIcon4 = Utils.castView(view, R.id.iv_select_icon4, "field 'ivSelectIcon4'", ImageView.class);
    ivSelectIcon4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_quotation_right is bound to the field tvQutationRight; the field name and id
    // differ in spelling, so a rename must change both this line and the activity's field.
    view = Utils.findRequiredView(source, R.id.tv_quotation_right, "field 'tvQutationRight' and method 'onViewClicked'");
    target.tvQutationRight = Utils.castView(view, R.id.tv_quotation_right, "field 'tvQutationRight'", TextView.class);
    tvQutationRightView = view;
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
    QuotationDetailActivity target = this.target;
    // A second unbind call fails here with an IllegalStateException, because the first call
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a call that throws later in this method still counts
    // as unbound.
    this.target = null;

    // After this block, activity code that reads any of these fields gets null, so such code must
    // not run after unbind.
    target.tvTitle = null;
    target.tvBack = null;
    target.rvQuotationLeft = null;
    target.rvQuotationRight = null;
    target.rbBuyQuotationDetail = null;
    target.rbSellQuotationDetail = null;
    target.viewDivider = null;
    target.tvSub = null;
    target.tvAdd = null;
    target.rlSubAddRoot = null;
    target.etNumberSubAdd = null;
    target.tvAboutEqual = null;
    target.tvNumberTrade = null;
    target.etNumberTrade = null;
    target.tvCanUseNumber = null;
    target.tvTradeMoney = null;
    target.btnConfirmTrade = null;
    target.tvQuotationDish = null;
    target.tvQuotationPrice = null;
    target.tvQuotationNumber = null;
    target.rvSellPriceRank = null;
    target.tvQuotationPriceNumber = null;
    target.tvQuotationPriceEqual = null;
    target.rvBuyPriceRank = null;
    target.tvQuotationCurrentEntrust = null;
    target.tvQuotationEntrustStatus = null;
    target.rvQuotationCurrentEntrustContent = null;
    target.ivMenuNaviHeader = null;
    target.tvTitleNameQuotation = null;
    target.tvTitlePriceQuotation = null;
    target.rvSlidemenuContent = null;
    target.dlQuotationDetail = null;
    target.ivSelectIcon0 = null;
    target.viewSelectLine1 = null;
    target.ivSelectIcon1 = null;
    target.viewSelectLine2 = null;
    target.ivSelectIcon2 = null;
    target.viewSelectLine3 = null;
    target.ivSelectIcon3 = null;
    target.viewSelectLine4 = null;
    target.ivSelectIcon4 = null;
    target.tvQutationRight = null;

    // Removing each listener drops the anonymous instance that captures the activity, so the views
    // no longer hold a path back to it; all thirteen clickable views are handled in turn.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rvQuotationLeftView.setOnClickListener(null);
    rvQuotationLeftView = null;
    rvQuotationRightView.setOnClickListener(null);
    rvQuotationRightView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btnConfirmTradeView.setOnClickListener(null);
    btnConfirmTradeView = null;
    ivSelectIcon0View.setOnClickListener(null);
    ivSelectIcon0View = null;
    ivSelectIcon1View.setOnClickListener(null);
    ivSelectIcon1View = null;
    ivSelectIcon2View.setOnClickListener(null);
    ivSelectIcon2View = null;
    ivSelectIcon3View.setOnClickListener(null);
    ivSelectIcon3View = null;
    ivSelectIcon4View.setOnClickListener(null);
    ivSelectIcon4View = null;
    tvQutationRightView.setOnClickListener(null);
    tvQutationRightView = null;
  }
}
