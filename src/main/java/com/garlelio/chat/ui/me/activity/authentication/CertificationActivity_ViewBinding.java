/*
 * Connects CertificationActivity's annotated fields and its click handler to views in its layout,
 * and disconnects them again. The constructor finds each required view by id and stores it into
 * the activity's field. It attaches debouncing click listeners to the verify and back views, and
 * both forward to onViewClicked. Those two views are also kept in fields here so that unbind can
 * detach their listeners.
 */
package com.garlelio.chat.ui.me.activity.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class CertificationActivity_ViewBinding implements Unbinder {
    private CertificationActivity target;

    private View view2131297534;
    private View view2131297470;

    @UiThread
    public CertificationActivity_ViewBinding(CertificationActivity target) {
        // Searches from the window's decor view, so a view anywhere in the activity's layout is
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
        this.target = target;

        View view;
        // The same view both fills mTvFaceVerification and gets the click listener.
        view = Utils.findRequiredView(source, R.id.tv_face_verification, "field 'mTvFaceVerification' and method 'onViewClicked'");
        target.mTvFaceVerification = Utils.castView(view, R.id.tv_face_verification, "field 'mTvFaceVerification'", TextView.class);
        view2131297534 = view;
        // The debouncing listener ignores extra clicks that arrive right after one was handled, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", EditText.class);
        // The back view has no field of its own; it is kept here only so unbind can reach it.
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
        CertificationActivity target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFaceVerification = null;
        target.mTvTitle = null;
        target.mEtName = null;
        target.mEtIdcard = null;

        // Detaching the listeners removes their references to the activity.
        view2131297534.setOnClickListener(null);
        view2131297534 = null;
        view2131297470.setOnClickListener(null);
        view2131297470 = null;
    }
}
