/*
 * Stores fifteen of PersonalDetailsActivity's views in its fields and keeps seven clickable views
 * of its own so their listeners can be removed later. The constructor must run once the activity's
 * layout is in place. unbind must run at most once: it clears the activity's fields first, then
 * detaches each listener.
 */
package com.garlelio.chat.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

/**
 * Binds PersonalDetailsActivity's views and sends taps on its rows, its head photo and back to
 * onClick.
 */
public class PersonalDetailsActivity_ViewBinding implements Unbinder {
  private PersonalDetailsActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can detach it. They are set in
   * the constructor and nulled in unbind.
   */
  private View ivHeaderView;

  private View flHeaderView;

  private View flNickNameView;

  private View flUserIdView;

  private View flQrcodeView;

  private View tvBackView;

  private View flBankCardView;

  @UiThread
  public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDetailsActivity_ViewBinding(final PersonalDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The head photo and the header row both call onClick, each passing its own view. onClick has
    // to branch on the view's id to tell a tap on the photo from a tap on the row.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'onClick'");
    target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_header, "field 'mFlHeader' and method 'onClick'");
    target.mFlHeader = Utils.castView(view, R.id.fl_header, "field 'mFlHeader'", FrameLayout.class);
    flHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Value views such as the nickname text are stored without listeners; only the rows around
    // them take taps.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_nick_name, "field 'mFlNickName' and method 'onClick'");
    target.mFlNickName = Utils.castView(view, R.id.fl_nick_name, "field 'mFlNickName'", FrameLayout.class);
    flNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_user_id, "field 'mFlUserId' and method 'onClick'");
    target.mFlUserId = Utils.castView(view, R.id.fl_user_id, "field 'mFlUserId'", FrameLayout.class);
    flUserIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The my_qrcode view is bound as an ImageView, so the layout must declare an ImageView, or a
    // subclass of it, under that id, or the cast here throws.
    target.mTvMyQrcode = Utils.findRequiredViewAsType(source, R.id.tv_my_qrcode, "field 'mTvMyQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_qrcode, "field 'mFlQrcode' and method 'onClick'");
    target.mFlQrcode = Utils.castView(view, R.id.fl_qrcode, "field 'mFlQrcode'", FrameLayout.class);
    flQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
    target.mTvCountries = Utils.findRequiredViewAsType(source, R.id.tv_countries, "field 'mTvCountries'", TextView.class);
    // Back also goes through onClick instead of finishing directly, so onClick decides what back
    // does.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    // The bank card row gets a listener but no activity field, so unbind only has its listener to
    // remove.
    view = Utils.findRequiredView(source, R.id.fl_bank_card, "method 'onClick'");
    flBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailsActivity target = this.target;
    // Throws on a second call, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mFlHeader = null;
    target.mTvNickname = null;
    target.mFlNickName = null;
    target.mTvUserId = null;
    target.mFlUserId = null;
    target.mTvMyQrcode = null;
    target.mFlQrcode = null;
    target.mTvSex = null;
    target.mTvSignature = null;
    target.mTvCountries = null;
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvSetting = null;

    // Listeners are removed after the fields are cleared. The saved view references make this
    // possible even though the activity no longer holds the views.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    flHeaderView.setOnClickListener(null);
    flHeaderView = null;
    flNickNameView.setOnClickListener(null);
    flNickNameView = null;
    flUserIdView.setOnClickListener(null);
    flUserIdView = null;
    flQrcodeView.setOnClickListener(null);
    flQrcodeView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    flBankCardView.setOnClickListener(null);
    flBankCardView = null;
  }
}
