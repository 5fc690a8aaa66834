/*
 * Default hooks: a fresh DownloadStatus per item, report events written to the info log, and
 * errors written to the error log, all under the tag ConfigLogic.
 */
package cloud.torranor.update;

import android.content.Context;
import android.util.Log;

import cloud.torranor.api.ErrorHandler;
import cloud.torranor.download.DownloadStatus;

import com.heytap.nearx.cloudconfig.bean.UpdateConfigItem;

import java.util.Map;

public class ConfigLogic implements ErrorHandler {
    public DownloadStatus checkStatus(UpdateConfigItem item) {
        // Each call returns a new status starting at -4, so nothing carries over between attempts
        // on the same item.
        return new DownloadStatus(item);
    }

    /** Records a statistics event in the log. */
    public void report(Context context, String category, String event, Map<String, String> params) {
        Log.i("ConfigLogic", "report " + category + "/" + event + ": " + params);
    }

    @Override
    public void handle(String message, Throwable throwable) {
        Log.e("ConfigLogic", message, throwable);
    }
}
