// Stand-in for the version-check library's callback when a forced update is turned down.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
