/*
 * Holds the outcome of one config item's download and unpack. It turns that outcome into a success
 * flag, an error message and a string map for reporting.
 */
package cloud.torranor.download;

import android.content.Context;

import cloud.torranor.DeviceInfo;

import com.heytap.nearx.cloudconfig.bean.UpdateConfigItem;

import java.util.HashMap;
import java.util.Map;

/**
 * One item's download outcome. The error code is -4 until the item is unpacked, when it becomes
 * 0; a failure sets its own code or an exception.
 */
public final class DownloadStatus {
    private final UpdateConfigItem item;
    private int errorCode = -4;
    private Throwable exception;

    public DownloadStatus(UpdateConfigItem item) {
        this.item = item;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    /**
     * Success needs both a zero code and no exception, so a recorded exception keeps the status
     * failed even after the code becomes 0.
     */
    public boolean isSuccess() {
        return errorCode == 0 && exception == null;
    }

    public String getErrorMessage() {
        // When both an exception and a code are set, the exception's text wins.
        return exception != null ? exception.toString() : "error code " + errorCode;
    }

    /** The statistics of this attempt. */
    public Map<String, String> getParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("config_code", item.getConfig_code());
        params.put("version", String.valueOf(item.getVersion()));
        params.put("error_code", String.valueOf(errorCode));
        // The network type is read when the map is built, not when the download ran.
        params.put("net_type", DeviceInfo.NetworkHelper.Companion.getNetworkType(context));
        return params;
    }
}
