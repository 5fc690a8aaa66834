/*
 * Expands the zip that DownloadTask wrote into its version folder, then deletes the zip and sets
 * the status code to 0. execute needs a successful DownloadResult, because a failed one carries a
 * null path.
 */
package cloud.torranor.update;

import cloud.torranor.api.storage.ConfigPaths;
import cloud.torranor.download.DownloadStatus;

import com.heytap.nearx.cloudconfig.bean.h;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded zip into the folder of its code, version and type, which makes that version
 * the one held locally, then marks the status successful. Type 2: files.
 */
class UnzipFileTask {
    private final DirConfig dirConfig;
    private final DownloadResult result;
    private final DownloadStatus status;

    UnzipFileTask(DirConfig dirConfig, DownloadResult result, DownloadStatus status) {
        this.dirConfig = dirConfig;
        this.result = result;
        this.status = status;
    }

    final void execute() throws IOException {
        h data = result.getConfigData();
        // Mask 8 drops the suffix, so the target is the zip's own path without .zip.
        File target = new File(ConfigPaths.getConfigPath$default(dirConfig, data.a(), data.c(), data.b(), null, 8,
                null));
        target.mkdirs();
        File zipFile = new File(result.getFilePath());
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // Entry names are joined to target as they stand, so subfolders inside the zip
                // reappear under the version folder.
                File file = new File(target, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    // Files.copy reads the stream only to the end of the current entry. Files left
                    // by an earlier attempt are overwritten.
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // The zip is removed only after every entry has been written. An exception leaves the zip
        // in place and the code at -4.
        zipFile.delete();
        status.setErrorCode(0);
    }
}
