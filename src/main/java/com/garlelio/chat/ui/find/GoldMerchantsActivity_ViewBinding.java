/*
 * Connects GoldMerchantsActivity's annotated fields to views in its layout. It routes clicks on
 * five of those views to the activity's single onViewClicked handler. The constructor looks up
 * each required view by id and casts it to the field's declared type. It also keeps the clickable
 * views so unbind can later detach their listeners. unbind clears every target field and listener
 * and may run only once.
 */
package com.garlelio.chat.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class GoldMerchantsActivity_ViewBinding implements Unbinder {
  private GoldMerchantsActivity target;

  private View tvBackView;
  private View tvMoneyBtnView;
  private View tvNameBtnView;
  private View tvBankBtnView;
  private View tvMerchantBtnView;

  @UiThread
  public GoldMerchantsActivity_ViewBinding(GoldMerchantsActivity target) {
    // With only the activity given, the search root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldMerchantsActivity_ViewBinding(final GoldMerchantsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is what the error reports if the id is missing or its view has the
    // wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Butterknife's DebouncingOnClickListener drops clicks that arrive in quick succession. Each
    // accepted click hands the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_money_btn, "field 'tvMoneyBtn' and method 'onViewClicked'");
    target.tvMoneyBtn = Utils.castView(view, R.id.tv_money_btn, "field 'tvMoneyBtn'", TextView.class);
    tvMoneyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name_btn, "field 'tvNameBtn' and method 'onViewClicked'");
    target.tvNameBtn = Utils.castView(view, R.id.tv_name_btn, "field 'tvNameBtn'", TextView.class);
    tvNameBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_btn, "field 'tvBankBtn' and method 'onViewClicked'");
    target.tvBankBtn = Utils.castView(view, R.id.tv_bank_btn, "field 'tvBankBtn'", TextView.class);
    tvBankBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon and text-only views get fields but no listener, so unbind has no stored view to
    // detach for them.
    target.goldMerchantIcon = Utils.findRequiredViewAsType(source, R.id.gold_merchant_icon, "field 'goldMerchantIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_merchant_btn, "field 'tvMerchantBtn' and method 'onViewClicked'");
    target.tvMerchantBtn = Utils.castView(view, R.id.tv_merchant_btn, "field 'tvMerchantBtn'", TextView.class);
    tvMerchantBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_money_hint, "field 'tvMoneyHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldMerchantsActivity target = this.target;
    // target is nulled on the first call, so a second call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvMoney = null;
    target.tvMoneyBtn = null;
    target.tvNameBtn = null;
    target.tvBankBtn = null;
    target.goldMerchantIcon = null;
    target.tvMerchantBtn = null;
    target.tvMoneyHint = null;

    // Removing the listeners stops these views from calling back into an activity whose fields are
    // now null.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvMoneyBtnView.setOnClickListener(null);
    tvMoneyBtnView = null;
    tvNameBtnView.setOnClickListener(null);
    tvNameBtnView = null;
    tvBankBtnView.setOnClickListener(null);
    tvBankBtnView = null;
    tvMerchantBtnView.setOnClickListener(null);
    tvMerchantBtnView = null;
  }
}
