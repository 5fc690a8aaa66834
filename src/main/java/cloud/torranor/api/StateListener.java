/*
 * Callbacks for the stages of one config check: empty server address, checking, downloading,
 * deleting an old version, and failing.
 */
package cloud.torranor.api;

/** What UpdateChecker reports about each config; failures carry negative codes. */
public interface StateListener {
    void onAreaHostEmpty(String networkType);

    void onConfigChecking(String configCode);

    void onConfigDownloading(int type, String configCode, int version);

    void onConfigDeleted(int type, String configCode, int version, String path);

    void onConfigFailed(int type, String configCode, int code, Throwable throwable);
}
