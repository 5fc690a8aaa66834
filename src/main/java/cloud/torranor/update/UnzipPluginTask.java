/*
 * Adds no behaviour: construction and execute are inherited unchanged from UnzipFileTask, so the
 * two differ only by class.
 */
package cloud.torranor.update;

import cloud.torranor.download.DownloadStatus;

/** Type 3 (plugin) configs unpack as files do, into their own type's folder. */
final class UnzipPluginTask extends UnzipFileTask {
    UnzipPluginTask(DirConfig dirConfig, DownloadResult result, DownloadStatus status) {
        super(dirConfig, result, status);
    }
}
