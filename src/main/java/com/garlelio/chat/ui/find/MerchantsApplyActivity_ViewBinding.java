/*
 * Wires MerchantsApplyActivity to its layout and stores each view in the activity's fields. These
 * are the back and submit buttons, the pairs of input and label views for each applicant detail
 * and amount, the picture list, and the image and video controls. Taps on the four clickable views
 * go to the activity's onViewClicked handlers. unbind reverses this once, nulling the fields and
 * removing the listeners.
 */
package com.garlelio.chat.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class MerchantsApplyActivity_ViewBinding implements Unbinder {
  private MerchantsApplyActivity target;

  /**
   * These four views hold the click listeners, so unbind can still remove them after the target's
   * fields are cleared.
   */
  private View tvBackView;
  private View tvSubmitView;
  private View imgBtnView;
  private View videoBtnView;

  @UiThread
  public MerchantsApplyActivity_ViewBinding(MerchantsApplyActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantsApplyActivity_ViewBinding(final MerchantsApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing from the layout, and the message names
    // the field. A layout change that drops a view therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back calls the no-argument onViewClicked. Submit, image and video instead pass the
        // tapped view to onViewClicked(View), which has to tell them apart by the view.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each input is paired with a label view sharing its suffix. Both are only stored here and get
    // no listeners.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.etOwnMoney = Utils.findRequiredViewAsType(source, R.id.et_ownMoney, "field 'etOwnMoney'", EditText.class);
    target.tvOwnMoney = Utils.findRequiredViewAsType(source, R.id.tv_ownMoney, "field 'tvOwnMoney'", TextView.class);
    target.etPutMoney = Utils.findRequiredViewAsType(source, R.id.et_putMoney, "field 'etPutMoney'", EditText.class);
    target.tvPutMoney = Utils.findRequiredViewAsType(source, R.id.tv_putMoney, "field 'tvPutMoney'", TextView.class);
    target.etIntroduceMoney = Utils.findRequiredViewAsType(source, R.id.et_introduceMoney, "field 'etIntroduceMoney'", EditText.class);
    target.tvIntroduceMoney = Utils.findRequiredViewAsType(source, R.id.tv_introduceMoney, "field 'tvIntroduceMoney'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBtn, "field 'imgBtn' and method 'onViewClicked'");
    target.imgBtn = Utils.castView(view, R.id.imgBtn, "field 'imgBtn'", ImageView.class);
    imgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video area is bound as a RelativeLayout, and videoSrc as its preview image. Only
    // video_btn takes taps.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", RelativeLayout.class);
    target.videoSrc = Utils.findRequiredViewAsType(source, R.id.video_src, "field 'videoSrc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'video_btn' and method 'onViewClicked'");
    target.video_btn = Utils.castView(view, R.id.video_btn, "field 'video_btn'", ImageView.class);
    videoBtnView = view;
    // Like the other click targets, this listener is debounced, so a rapid double tap reaches
    // onViewClicked once.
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
    MerchantsApplyActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps activity code from reaching the views after unbind.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.etUsername = null;
    target.tvUsername = null;
    target.etPhone = null;
    target.tvPhone = null;
    target.etWechat = null;
    target.tvWechat = null;
    target.etQq = null;
    target.tvQq = null;
    target.etOwnMoney = null;
    target.tvOwnMoney = null;
    target.etPutMoney = null;
    target.tvPutMoney = null;
    target.etIntroduceMoney = null;
    target.tvIntroduceMoney = null;
    target.rvPicture = null;
    target.imgBtn = null;
    target.videoView = null;
    target.videoSrc = null;
    target.video_btn = null;

    // Each listener is detached and its saved view reference dropped. These fields are non-null
    // only between the constructor and unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    imgBtnView.setOnClickListener(null);
    imgBtnView = null;
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
  }
}
