/*
 * A Runnable that pairs each key with UpdateChecker's local version for it. It passes the whole
 * list to requestUpdates in a single call.
 */
package cloud.torranor.update;

import android.content.Context;

import com.heytap.nearx.cloudconfig.bean.CheckUpdateConfigItem;

import java.util.ArrayList;
import java.util.List;

/** Asks the server about each key with the version held locally. */
final class CheckUpdateTask implements Runnable {
    private final UpdateChecker checker;
    private final List<String> keyList;
    private final Context context;

    CheckUpdateTask(UpdateChecker checker, List<String> keyList, Context context) {
        this.checker = checker;
        this.keyList = keyList;
        this.context = context;
    }

    @Override
    public void run() {
        List<CheckUpdateConfigItem> items = new ArrayList<>();
        for (String key : keyList) {
            // Versions are read when the task runs, not when it is built, so changes made while
            // the task waited in a queue are seen.
            items.add(new CheckUpdateConfigItem(key, checker.getConfigVersion(key)));
        }
        checker.requestUpdates(context, items);
    }
}
