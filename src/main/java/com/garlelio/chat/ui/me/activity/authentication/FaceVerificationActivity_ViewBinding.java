/*
 * Connects FaceVerificationActivity's two text fields and its click handler to views in its
 * layout, and disconnects them again. The constructor finds the verify and title views by id. It
 * attaches debouncing listeners to the verify and back views, and both forward to onViewClicked.
 * unbind clears the fields and removes both listeners.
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

public class FaceVerificationActivity_ViewBinding implements Unbinder {
    private FaceVerificationActivity target;

    private View view2131297683;
    private View view2131297470;

    @UiThread
    public FaceVerificationActivity_ViewBinding(FaceVerificationActivity target) {
        // Searches from the window's decor view, so a view anywhere in the activity's layout is
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceVerificationActivity_ViewBinding(final FaceVerificationActivity target, View source) {
        this.target = target;

        View view;
        // The same view both fills mTvToVerify and gets the click listener.
        view = Utils.findRequiredView(source, R.id.tv_to_verify, "field 'mTvToVerify' and method 'onViewClicked'");
        target.mTvToVerify = Utils.castView(view, R.id.tv_to_verify, "field 'mTvToVerify'", TextView.class);
        view2131297683 = view;
        // Rapid repeat taps are dropped, so a double tap on verify does not start detection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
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
        FaceVerificationActivity target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToVerify = null;
        target.mTvTitle = null;

        // Removing the listeners drops their references to the activity.
        view2131297683.setOnClickListener(null);
        view2131297683 = null;
        view2131297470.setOnClickListener(null);
        view2131297470 = null;
    }
}
