/*
 * Connects MeFragment's annotated fields to the views in an inflated layout and routes taps on
 * five row containers to MeFragment.onClick. The constructor finds each required view by id, casts
 * it to the field's type and, for clickable rows, keeps its own reference to the view. unbind
 * later clears the fragment's fields and removes those listeners. Binding has to come first, and
 * unbind may run only once because a second call throws.
 */
package com.garlelio.chat.ui.me.fragment;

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

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; becoming null is what marks the binding as cleared.
   */
  private MeFragment target;

  /**
   * References to the five clickable views, kept so unbind can still detach their listeners after
   * the fragment's own fields have been nulled.
   */
  private View llMyInfoView;
  private View walletView;
  private View photoAlbumView;
  private View inviteView;
  private View settingView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mIvQRCordCard = Utils.findRequiredViewAsType(source, R.id.iv_QRCordCard, "field 'mIvQRCordCard'", ImageView.class);
    // For a tap target the view is found once, cast for the field and also stored in llMyInfoView,
    // so the field, the stored reference and the listener all use the same view object.
    view = Utils.findRequiredView(source, R.id.llMyInfo, "field 'mLlMyInfo' and method 'onClick'");
    target.mLlMyInfo = Utils.castView(view, R.id.llMyInfo, "field 'mLlMyInfo'", LinearLayout.class);
    llMyInfoView = view;
    // The debouncing listener forwards an accepted tap to onClick and ignores further taps on
    // debounced views until the main thread has run again, so a quick double tap does not start
    // two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'mIvWallet'", ImageView.class);
    target.mTvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'mTvWallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'mRlWallet' and method 'onClick'");
    target.mRlWallet = Utils.castView(view, R.id.rl_wallet, "field 'mRlWallet'", RelativeLayout.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvPhotoAlbum = Utils.findRequiredViewAsType(source, R.id.iv_photo_album, "field 'mIvPhotoAlbum'", ImageView.class);
    target.mTvPhotoAlbum = Utils.findRequiredViewAsType(source, R.id.tv_photo_album, "field 'mTvPhotoAlbum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_photo_album, "field 'mRlPhotoAlbum' and method 'onClick'");
    target.mRlPhotoAlbum = Utils.castView(view, R.id.rl_photo_album, "field 'mRlPhotoAlbum'", RelativeLayout.class);
    photoAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'mIvInvite'", ImageView.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_invite, "field 'mRlInvite' and method 'onClick'");
    target.mRlInvite = Utils.castView(view, R.id.rl_invite, "field 'mRlInvite'", RelativeLayout.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'mRlSetting' and method 'onClick'");
    target.mRlSetting = Utils.castView(view, R.id.rl_setting, "field 'mRlSetting'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and back views get no listener here; MeFragment sets their text and visibility
    // itself in initData.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  /**
   * Copies target into a local and nulls the field before clearing anything, so a repeated call
   * finds null and throws instead of running the cleanup twice.
   */
  @CallSuper
  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the fragment no longer holds the old view tree; code in
    // MeFragment must not use these fields after this point.
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvAccount = null;
    target.mIvQRCordCard = null;
    target.mLlMyInfo = null;
    target.mIvWallet = null;
    target.mTvWallet = null;
    target.mRlWallet = null;
    target.mIvPhotoAlbum = null;
    target.mTvPhotoAlbum = null;
    target.mRlPhotoAlbum = null;
    target.mIvInvite = null;
    target.mTvInvite = null;
    target.mRlInvite = null;
    target.mIvSetting = null;
    target.mTvSetting = null;
    target.mRlSetting = null;
    target.tvTitle = null;
    target.tvBack = null;

    // The stored views still hold the anonymous listeners, and through them the fragment, so each
    // listener is removed before the reference is dropped.
    llMyInfoView.setOnClickListener(null);
    llMyInfoView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    photoAlbumView.setOnClickListener(null);
    photoAlbumView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
