/*
 * Fills ScanActivity's scanner and header view fields from its layout and sends debounced clicks
 * on tv_back to the activity's no-argument onViewClicked(). A lookup throws at bind time if its id
 * is missing from the layout. unbind() can run only once; it nulls the fields and detaches the
 * back listener.
 */
package com.garlelio.chat.ui.me.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;
import com.garlelio.commonlib.zxing.view.QrScanView;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * Kept separately so that unbind() can remove the listener after the target's tvBack field has
   * been nulled.
   */
  private View tvBackView;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.mQrScanView = Utils.findRequiredViewAsType(source, R.id.qr_scan_view, "field 'mQrScanView'", QrScanView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // A null target means this binding was already cleared, so a second call fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrScanView = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvRight = null;
    target.ivRight = null;
    target.layoutHead = null;

    // Detaching the listener frees the anonymous listener's hold on the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
