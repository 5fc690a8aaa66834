// Stand-in for the game SDK's utility (sign-in services are not rebuilt): ends the game by
// finishing its activity; nothing kills the host.
package com.nearme.game.sdk.common.util;

import android.app.Activity;

public final class AppUtil {
    public static void exitGameProcess(Activity activity) {
        activity.finish();
    }
}
