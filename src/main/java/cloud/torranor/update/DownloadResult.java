/*
 * Carries a download's outcome from DownloadTask to the unzip tasks: the success flag, the
 * config's code, type and version, and the zip path, which is null on failure.
 */
package cloud.torranor.update;

import com.heytap.nearx.cloudconfig.bean.h;

final class DownloadResult {
    private final boolean success;
    private final h configData;
    private final String filePath;

    DownloadResult(boolean success, h configData, String filePath) {
        this.success = success;
        this.configData = configData;
        this.filePath = filePath;
    }

    boolean isSuccess() {
        return success;
    }

    h getConfigData() {
        return configData;
    }

    String getFilePath() {
        return filePath;
    }
}
