package com.garlelio.commonlib.framework;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlelio.commonlib.utils.ToastUtil;

/**
 * Base of the app's fragments: inflates getLayoutResId(), binds it with ButterKnife, then calls
 * initData().
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private static final long FAST_CLICK_MS = 500;
    private Unbinder mUnbinder;
    private long mLastClickTime;

    public abstract int getLayoutResId();

    public void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        View view = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * False for a second click within half a second of the last one.
     */
    public boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < FAST_CLICK_MS) {
            return false;
        }
        mLastClickTime = now;
        return true;
    }

    public void showInfo(String info) {
        ToastUtil.showShort(info);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
