// Stand-in for the loading-animation library's animation kinds; the stand-in dialog draws a plain spinner for each.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    DOUBLE_CIRCLE
}
