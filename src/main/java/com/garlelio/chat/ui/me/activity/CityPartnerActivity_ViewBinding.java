/*
 * Connects CityPartnerActivity's text views to its fields and sends clicks on the back text and
 * the confirm button to its onViewClicked. unbind undoes this. The constructor looks up each view
 * by id under a root view, and it fails if a required view is missing or has the wrong type.
 * unbind clears every target field and both listeners, and it works only once.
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

public class CityPartnerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null. A second unbind call sees that null
   * and throws.
   */
  private CityPartnerActivity target;

  /**
   * Keeps the back view apart from the target field so that unbind can still remove its listener
   * after it has nulled the activity's fields.
   */
  private View tvBackView;

  private View confirmBtnView;

  @UiThread
  public CityPartnerActivity_ViewBinding(CityPartnerActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPartnerActivity_ViewBinding(final CityPartnerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTakenumber = Utils.findRequiredViewAsType(source, R.id.tv_takenumber, "field 'tvTakenumber'", TextView.class);
    target.partnerType = Utils.findRequiredViewAsType(source, R.id.partner_type, "field 'partnerType'", TextView.class);
    target.partnerEarnings = Utils.findRequiredViewAsType(source, R.id.partner_earnings, "field 'partnerEarnings'", TextView.class);
    target.partnerPerson = Utils.findRequiredViewAsType(source, R.id.partner_person, "field 'partnerPerson'", TextView.class);
    target.parhnerContent = Utils.findRequiredViewAsType(source, R.id.parhner_content, "field 'parhnerContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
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
    CityPartnerActivity target = this.target;
    // Fails loudly on a repeated unbind instead of running into the already-nulled view holders
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;
    target.tvTakenumber = null;
    target.partnerType = null;
    target.partnerEarnings = null;
    target.partnerPerson = null;
    target.parhnerContent = null;
    target.confirmBtn = null;

    // Listeners are removed through the views kept in this object, because the activity's own
    // fields were just set to null.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
