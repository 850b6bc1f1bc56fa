// Stand-in for the version-check library's notification settings: the icon of the download notification.
package com.allenliu.versionchecklib.v2.builder;

public class NotificationBuilder {
    private int icon = android.R.drawable.stat_sys_download;

    public NotificationBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public int getIcon() {
        return icon;
    }
}
