// Stand-in for the image-picker library's helpers: the one its callers use, the screen size in pixels.
package com.lzy.imagepicker.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {
    public static DisplayMetrics getScreenPix(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
