/*
 * Connects CheckCertificationActivity's four text fields and its click handler to views in its
 * layout, and disconnects them again. The constructor finds each required view by id and casts it
 * to TextView. It attaches debouncing listeners to the back and confirm views, and both forward to
 * onViewClicked. Only those two views are kept in fields, because unbind needs them to remove the
 * listeners.
 */
package com.garlelio.chat.ui.me.activity.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class CheckCertificationActivity_ViewBinding implements Unbinder {
    private CheckCertificationActivity target;

    private View view2131297492;
    private View view2131297470;

    @UiThread
    public CheckCertificationActivity_ViewBinding(CheckCertificationActivity target) {
        // Searches from the window's decor view, so a view anywhere in the activity's layout is
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckCertificationActivity_ViewBinding(final CheckCertificationActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'mTvStatusTip'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvIdentityCard = Utils.findRequiredViewAsType(source, R.id.tv_identity_card, "field 'mTvIdentityCard'", TextView.class);
        // The back and confirm views have no activity fields; they are kept here only so unbind
        // can reach them.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297470 = view;
        // The debouncing listener drops extra clicks that follow a handled one right away, so one
        // tap opens at most one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view2131297492 = view;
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
        CheckCertificationActivity target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvStatusTip = null;
        target.mTvName = null;
        target.mTvIdentityCard = null;

        // Removing the listeners drops their references to the activity.
        view2131297470.setOnClickListener(null);
        view2131297470 = null;
        view2131297492.setOnClickListener(null);
        view2131297492 = null;
    }
}
