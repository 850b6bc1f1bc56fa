/*
 * Connects FriendCircleDetailActivity to its layout. The constructor finds each required view by
 * id under the source view and assigns it to the matching activity field. It also routes clicks on
 * the head image, back, action and send views to onViewClicked. unbind reverses this, nulling the
 * fields and removing the four listeners.
 */
package com.garlelio.chat.ui.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;
import com.garlelio.chat.view.ClickShowMoreLayout;
import com.garlelio.chat.view.FriendsCircleImageLayout;
import com.garlelio.chat.view.commentwidget.CommentContentsLayout;
import com.garlelio.chat.view.praisewidget.PraiseWidget;

public class FriendCircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private FriendCircleDetailActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View ivItemHeadView;
  private View tvBackView;
  private View ivItemCommentView;
  private View btnSendView;

  @UiThread
  public FriendCircleDetailActivity_ViewBinding(FriendCircleDetailActivity target) {
    // Without an explicit root, lookups start from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendCircleDetailActivity_ViewBinding(final FriendCircleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The head image is both a bound field and a click target; the message string names both for
    // the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_item_head, "field 'ivItemHead' and method 'onViewClicked'");
    target.ivItemHead = Utils.castView(view, R.id.iv_item_head, "field 'ivItemHead'", ImageView.class);
    ivItemHeadView = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.expandableTextview = Utils.findRequiredViewAsType(source, R.id.expandable_textview, "field 'expandableTextview'", ClickShowMoreLayout.class);
    target.friendsCircleIl = Utils.findRequiredViewAsType(source, R.id.friends_circle_il, "field 'friendsCircleIl'", FriendsCircleImageLayout.class);
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
    target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", PraiseWidget.class);
    target.commentContentsLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentContentsLayout'", CommentContentsLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    // findRequiredView throws when the id is absent from the layout, so a renamed id fails at bind
    // time rather than later with a null field.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.etCommet = Utils.findRequiredViewAsType(source, R.id.ed_comment_content, "field 'etCommet'", EditText.class);
    target.view = Utils.findRequiredView(source, R.id.view_comment, "field 'view'");
    // The back view is bound only for its click, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_item_comment, "method 'onViewClicked'");
    ivItemCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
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
    FriendCircleDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivItemHead = null;
    target.tvItemName = null;
    target.expandableTextview = null;
    target.friendsCircleIl = null;
    target.tvItemTime = null;
    target.praise = null;
    target.commentContentsLayout = null;
    target.llComment = null;
    target.viewBottom = null;
    target.etCommet = null;
    target.view = null;

    // Removing the listeners drops their references to the activity held through target.
    ivItemHeadView.setOnClickListener(null);
    ivItemHeadView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivItemCommentView.setOnClickListener(null);
    ivItemCommentView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
