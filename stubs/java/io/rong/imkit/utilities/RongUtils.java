// Stand-in for the cloud IM UI kit's utilities: the screen width in pixels.
package io.rong.imkit.utilities;

import android.content.res.Resources;

public class RongUtils {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
