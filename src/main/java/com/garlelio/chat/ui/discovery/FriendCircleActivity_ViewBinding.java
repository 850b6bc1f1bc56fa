/*
 * Connects FriendCircleActivity's annotated fields to views found under a root view, and routes
 * clicks on iv_publish and tv_back to onViewClicked through debouncing listeners. unbind clears
 * those fields and listeners, and works only once.
 */
package com.garlelio.chat.ui.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;
import com.garlelio.chat.view.commentwidget.CommentBox;

public class FriendCircleActivity_ViewBinding implements Unbinder {
    private FriendCircleActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View view2131296767;
    private View view2131297470;

    @UiThread
    public FriendCircleActivity_ViewBinding(FriendCircleActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendCircleActivity_ViewBinding(final FriendCircleActivity target, View source) {
        this.target = target;

        View view;
        // A lookup throws when the id is missing or the view has the wrong type; the quoted text
        // names the field in the error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvMoments = Utils.findRequiredViewAsType(source, R.id.rv_moments, "field 'rvMoments'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.widgetComment = Utils.findRequiredViewAsType(source, R.id.widget_comment, "field 'widgetComment'", CommentBox.class);
        view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onViewClicked'");
        view2131296767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297470 = view;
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
        FriendCircleActivity target = this.target;
        // target is cleared before the fields, so a second unbind fails here instead of repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvMoments = null;
        target.swipeRefreshLayout = null;
        target.widgetComment = null;

        view2131296767.setOnClickListener(null);
        view2131296767 = null;
        view2131297470.setOnClickListener(null);
        view2131297470 = null;
    }
}
