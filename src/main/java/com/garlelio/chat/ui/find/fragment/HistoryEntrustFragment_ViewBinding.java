/*
 * Assigns the fragment's RecyclerView and SwipeRefreshLayout fields from its root view and nulls
 * them in unbind. The constructor throws if either id is missing or has another type.
 */
package com.garlelio.chat.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlelio.chat.R;

public class HistoryEntrustFragment_ViewBinding implements Unbinder {
    private HistoryEntrustFragment target;

    @UiThread
    public HistoryEntrustFragment_ViewBinding(HistoryEntrustFragment target, View source) {
        this.target = target;

        target.recordRecord = Utils.findRequiredViewAsType(source, R.id.recordRecord, "field 'recordRecord'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryEntrustFragment target = this.target;
        // Only one unbind is allowed. A repeat call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordRecord = null;
        target.mSwipeRefreshLayout = null;
    }
}
