/*
 * Adds no behaviour: construction and execute are inherited unchanged from UnzipFileTask, so the
 * two differ only by class.
 */
package cloud.torranor.update;

import cloud.torranor.download.DownloadStatus;

/** Type 1 (database) configs unpack as files do, into their own type's folder. */
final class UnzipDbTask extends UnzipFileTask {
    UnzipDbTask(DirConfig dirConfig, DownloadResult result, DownloadStatus status) {
        super(dirConfig, result, status);
    }
}
