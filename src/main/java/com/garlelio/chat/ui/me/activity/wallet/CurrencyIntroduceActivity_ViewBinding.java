/*
 * Connects a CurrencyIntroduceActivity to the views of its layout. The constructor looks up each
 * required view by resource id, casts it to the expected type and stores it in the matching field
 * of the activity. It also wires the back view's clicks to the activity's no-argument
 * onViewClicked. unbind reverses all of this by nulling every field and detaching the listener, so
 * it must run after construction and only once.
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

public class CurrencyIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats a null value here as a sign
   * that it has already run.
   */
  private CurrencyIntroduceActivity target;

  /**
   * Kept separately from target.tvBack so unbind can still remove the click listener after the
   * activity's own field has been cleared.
   */
  private View tvBackView;

  @UiThread
  public CurrencyIntroduceActivity_ViewBinding(CurrencyIntroduceActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must already
    // exist in the activity's content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencyIntroduceActivity_ViewBinding(final CurrencyIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source; the quoted text names the
    // field in that error message.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view is fetched untyped first because it fills a field and also gets a click
    // handler; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The listener is debounced: a second tap that arrives before the next main-thread pass is
    // ignored, so onViewClicked runs once per burst.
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
    target.imgCurrency = Utils.findRequiredViewAsType(source, R.id.img_currency, "field 'imgCurrency'", ImageView.class);
    target.tvCurrencyName = Utils.findRequiredViewAsType(source, R.id.tv_currency_name, "field 'tvCurrencyName'", TextView.class);
    target.tvCurrencyBrief = Utils.findRequiredViewAsType(source, R.id.tv_currency_brief, "field 'tvCurrencyBrief'", TextView.class);
    target.tvUsNum = Utils.findRequiredViewAsType(source, R.id.tv_us_num, "field 'tvUsNum'", TextView.class);
    target.tvCurrencyWebsite = Utils.findRequiredViewAsType(source, R.id.tv_currency_website, "field 'tvCurrencyWebsite'", TextView.class);
    target.tvWhiteBook = Utils.findRequiredViewAsType(source, R.id.tv_white_book, "field 'tvWhiteBook'", TextView.class);
    target.tvBlockWebsite = Utils.findRequiredViewAsType(source, R.id.tv_block_website, "field 'tvBlockWebsite'", TextView.class);
    target.tvIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_issue_date, "field 'tvIssueDate'", TextView.class);
    target.tvCirculation = Utils.findRequiredViewAsType(source, R.id.tv_circulation, "field 'tvCirculation'", TextView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'tvTotalValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyIntroduceActivity target = this.target;
    // Clearing target before nulling the fields makes any later unbind call fail here instead of
    // touching an activity that was already released.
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
    target.imgCurrency = null;
    target.tvCurrencyName = null;
    target.tvCurrencyBrief = null;
    target.tvUsNum = null;
    target.tvCurrencyWebsite = null;
    target.tvWhiteBook = null;
    target.tvBlockWebsite = null;
    target.tvIssueDate = null;
    target.tvCirculation = null;
    target.tvTotalValue = null;

    // Detaching the listener drops the view's reference to the anonymous class, and through it to
    // the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
