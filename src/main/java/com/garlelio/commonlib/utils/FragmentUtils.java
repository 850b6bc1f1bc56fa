/*
 * Builds fragment transactions for a tab-like container: add puts every fragment into it once with
 * only one visible, and showHide later switches which one shows without removing any, so each
 * fragment keeps its views and state.
 */
package com.garlelio.commonlib.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment 添加与切换
 */
public class FragmentUtils {

    /**
     * 把全部 fragment 加入容器，只显示 showIndex 那一个
     */
    public static void add(FragmentManager manager, int containerId, int showIndex, Fragment... fragments) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            // The class name is the tag, so two fragments of the same class get the same tag.
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showIndex) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示 showFragment，隐藏 hideFragments 中的其余 fragment
     */
    public static void showHide(FragmentManager manager, Fragment showFragment, Fragment... hideFragments) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : hideFragments) {
            // Compared by identity, so the shown fragment may be passed among the hidden ones; it
            // is skipped rather than hidden and shown again.
            if (fragment != showFragment) {
                transaction.hide(fragment);
            }
        }
        transaction.show(showFragment);
        transaction.commitAllowingStateLoss();
    }
}
