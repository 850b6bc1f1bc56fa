package com.garlelio.commonlib.framework;

import android.content.Context;

/**
 * What every MVP view hands its presenter: the context that the models' requests run in, and a
 * place to show a message.
 */
public interface BaseView {
    Context getContext();

    void showInfo(String info);
}
