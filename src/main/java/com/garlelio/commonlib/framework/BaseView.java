package com.garlelio.commonlib.framework;

import android.content.Context;

/**
 * What every MVP view hands its presenter: the context that the models' requests run in.
 */
public interface BaseView {
    Context getContext();
}
