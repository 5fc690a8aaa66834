/*
 * Reports the device's current network kind as a string through a static Companion instance, so
 * callers need no DeviceInfo object.
 */
package cloud.torranor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class DeviceInfo {
    public static final class NetworkHelper {
        public static final Companion Companion = new Companion();

        public static final class Companion {
            /** "WIFI" on Wi-Fi, "UNKNOWN" with no connected network, otherwise the network's type name. */
            public String getNetworkType(Context context) {
                ConnectivityManager manager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                // No active network and a network that is present but not connected both give
                // UNKNOWN.
                if (info == null || !info.isConnected()) {
                    return "UNKNOWN";
                }
                // Non-Wi-Fi networks return the system's type name, for example MOBILE for a
                // cellular connection.
                return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getTypeName();
            }
        }
    }
}
