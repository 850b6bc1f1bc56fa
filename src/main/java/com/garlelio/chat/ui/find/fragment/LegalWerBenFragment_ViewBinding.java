/*
 * Connects LegalWerBenFragment to its inflated layout. The constructor looks up each view by ID,
 * casts it to the field's type and stores it on the fragment, and unbind clears those references
 * later. The amend and publish views also get debounced click listeners that forward to
 * onViewClicked. Those two views are kept in fields so unbind can detach the listeners. If a
 * required view is missing from the layout, the lookup fails with the description string that
 * names the field.
 */
package com.garlelio.chat.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class LegalWerBenFragment_ViewBinding implements Unbinder {
  private LegalWerBenFragment target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View tvAmendView;
  private View tvWerBenView;

  @UiThread
  public LegalWerBenFragment_ViewBinding(final LegalWerBenFragment target, View source) {
    this.target = target;

    View view;
    target.tvTallestPrice = Utils.findRequiredViewAsType(source, R.id.tv_tallest_price, "field 'tvTallestPrice'", TextView.class);
    target.editUnitPrice = Utils.findRequiredViewAsType(source, R.id.edit_unit_price, "field 'editUnitPrice'", EditText.class);
    target.tvMeansExchange = Utils.findRequiredViewAsType(source, R.id.tv_means_exchange, "field 'tvMeansExchange'", TextView.class);
    // For clickable views the lookup and the cast are split so the same View can also receive a
    // listener; DebouncingOnClickListener filters out closely repeated clicks before it calls
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_amend, "field 'tvAmend' and method 'onViewClicked'");
    target.tvAmend = Utils.castView(view, R.id.tv_amend, "field 'tvAmend'", TextView.class);
    tvAmendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMinQuota = Utils.findRequiredViewAsType(source, R.id.et_min_quota, "field 'etMinQuota'", EditText.class);
    target.etMaxQuota = Utils.findRequiredViewAsType(source, R.id.et_max_quota, "field 'etMaxQuota'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.editInputNum = Utils.findRequiredViewAsType(source, R.id.edit_input_num, "field 'editInputNum'", EditText.class);
    target.etDealHint = Utils.findRequiredViewAsType(source, R.id.et_deal_hint, "field 'etDealHint'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_wer_ben, "field 'tvWerBen' and method 'onViewClicked'");
    target.tvWerBen = Utils.castView(view, R.id.tv_wer_ben, "field 'tvWerBen'", TextView.class);
    tvWerBenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_price_hint, "field 'tvPriceHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalWerBenFragment target = this.target;
    // A second call throws, because the first call set target to null. Nulling every field
    // afterwards lets the fragment drop views it may outlive.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTallestPrice = null;
    target.editUnitPrice = null;
    target.tvMeansExchange = null;
    target.tvAmend = null;
    target.etMinQuota = null;
    target.etMaxQuota = null;
    target.tvBalance = null;
    target.llBalance = null;
    target.editInputNum = null;
    target.etDealHint = null;
    target.tvWerBen = null;
    target.tvPriceHint = null;

    // Removing the listeners means these views no longer hold the anonymous classes that reference
    // the fragment.
    tvAmendView.setOnClickListener(null);
    tvAmendView = null;
    tvWerBenView.setOnClickListener(null);
    tvWerBenView = null;
  }
}
