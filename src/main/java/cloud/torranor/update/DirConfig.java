/*
 * Manages a product's config folder and its persisted state. The constructor loads maxVersion and
 * status from state.properties, with each defaulting to 0 when the file or key is missing. The
 * setters change memory only until commit rewrites the file. getVersion scans the type folders for
 * the newest version of a code, and removeConfig deletes a tree children-first.
 */
package cloud.torranor.update;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The product's folder: each config held locally lies in type/code/version (see ConfigPaths), and
 * commit() keeps the max version and status in state.properties.
 */
public final class DirConfig {
    private final File dir;
    private final String deviceId;
    private final File stateFile;
    private int maxVersion;
    private int status;

    public DirConfig(File dir, String deviceId) throws IOException {
        this.dir = dir;
        this.deviceId = deviceId;
        this.stateFile = new File(dir, "state.properties");
        Properties state = new Properties();
        if (stateFile.exists()) {
            try (InputStream in = new FileInputStream(stateFile)) {
                state.load(in);
            }
        }
        // A stored value that is not a number makes parseInt throw NumberFormatException, which
        // fails construction.
        maxVersion = Integer.parseInt(state.getProperty("maxVersion", "0"));
        status = Integer.parseInt(state.getProperty("status", "0"));
    }

    public File getDir() {
        return dir;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** The newest version of the config held locally, of any type, or defaultVersion with none. */
    public int getVersion(String configCode, int defaultVersion) {
        int version = defaultVersion;
        // listFiles returns null when dir is missing or unreadable. The loop then runs over
        // nothing and defaultVersion is returned.
        File[] typeDirs = dir.listFiles(File::isDirectory);
        for (File typeDir : typeDirs != null ? typeDirs : new File[0]) {
            // The isDirectory filter skips the .zip files that lie beside the version folders.
            File[] versionDirs = new File(typeDir, configCode).listFiles(File::isDirectory);
            for (File versionDir : versionDirs != null ? versionDirs : new File[0]) {
                // Every folder under type/code must be named by an integer, or parseInt throws.
                // For example, folders 3 and 7 under 1/c and 5 under 2/c give 7 for c.
                version = Math.max(version, Integer.parseInt(versionDir.getName()));
            }
        }
        return version;
    }

    /** The form Kotlin compiles for a defaulted defaultVersion (mask bit 2): 0. */
    public static int getVersion$default(DirConfig dirConfig, String configCode, int defaultVersion, int mask,
                                         Object marker) {
        // Mask bit 2 marks defaultVersion as omitted, so getVersion$default(d, "c", 9, 2, null)
        // searches with a default of 0, not 9.
        return dirConfig.getVersion(configCode, (mask & 2) != 0 ? 0 : defaultVersion);
    }

    /** Deletes the config's file or folder, with all it holds. */
    public void removeConfig(String configCode, int type, File file) {
        // Children go first because File.delete fails on a non-empty folder. For a plain file
        // listFiles returns null, so only the file itself is removed.
        File[] children = file.listFiles();
        for (File child : children != null ? children : new File[0]) {
            removeConfig(configCode, type, child);
        }
        file.delete();
    }

    public int getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(int maxVersion) {
        this.maxVersion = maxVersion;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** A product is enabled once a check has stored a positive max version for it. */
    public boolean isEnabled() {
        return maxVersion > 0;
    }

    public void commit() throws IOException {
        Properties state = new Properties();
        state.setProperty("maxVersion", String.valueOf(maxVersion));
        state.setProperty("status", String.valueOf(status));
        // The folder is created first, so a commit also works before any config has been
        // downloaded.
        dir.mkdirs();
        // The whole file is replaced, so only maxVersion and status survive in it.
        try (OutputStream out = new FileOutputStream(stateFile)) {
            state.store(out, null);
        }
    }
}
