/*
 * Holds a downloaded config's code, type and version as unboxed values. DownloadTask builds it and
 * UnzipFileTask reads it to find the unpack folder.
 */
package com.heytap.nearx.cloudconfig.bean;

/** A downloaded config: a() its code, b() its type, c() its version. */
public final class h {
    private final String code;
    private final int type;
    private final int version;

    public h(String code, int type, int version) {
        this.code = code;
        this.type = type;
        this.version = version;
    }

    public String a() {
        return code;
    }

    public int b() {
        return type;
    }

    public int c() {
        return version;
    }
}
