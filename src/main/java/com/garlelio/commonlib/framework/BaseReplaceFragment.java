package com.garlelio.commonlib.framework;

/**
 * Base of the fragments that a screen swaps in its tabs; they set up like any BaseFragment.
 */
public abstract class BaseReplaceFragment extends BaseFragment {
}
