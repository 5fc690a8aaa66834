/*
 * Builds the file path of one config version under the product folder, and offers a
 * default-argument entry point that drops the suffix.
 */
package cloud.torranor.api.storage;

import cloud.torranor.update.DirConfig;

import java.io.File;

public final class ConfigPaths {
    /** Where a config lies under the product's folder: type/code/version, then suffix. */
    public static String getConfigPath(DirConfig dirConfig, String configCode, int version, int type,
                                       String suffix) {
        return new File(dirConfig.getDir(), type + File.separator + configCode + File.separator + version + suffix)
                .getPath();
    }

    /** The form Kotlin compiles for a defaulted suffix (mask bit 8): no suffix. */
    public static String getConfigPath$default(DirConfig dirConfig, String configCode, int version, int type,
                                               String suffix, int mask, Object marker) {
        // Mask bit 8 marks the fifth argument as omitted, so the suffix becomes empty.
        // UnzipFileTask passes 8 with a null suffix, which for type 2, code c and version 5 gives
        // dir/2/c/5.
        return getConfigPath(dirConfig, configCode, version, type, (mask & 8) != 0 ? "" : suffix);
    }
}
