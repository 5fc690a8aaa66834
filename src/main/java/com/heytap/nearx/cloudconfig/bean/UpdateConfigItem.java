/*
 * Immutable record of one config from the server answer, filled by CheckUpdateRequest. Any field
 * may be null, because missing keys stay null. DownloadTask reads url and signature and unboxes
 * type and version, so those two must be present before a download.
 */
package com.heytap.nearx.cloudconfig.bean;

/** One config in the server's answer, with where to download it and its signature. */
public final class UpdateConfigItem {
    private final String config_code;
    private final Integer type;
    private final Integer version;
    /**
     * Kept as the server's integer flag; nothing here interprets its value.
     */
    private final Integer download_under_wifi;
    private final String url;
    private final String signature;

    public UpdateConfigItem(String config_code, Integer type, Integer version, Integer download_under_wifi,
                            String url, String signature) {
        this.config_code = config_code;
        this.type = type;
        this.version = version;
        this.download_under_wifi = download_under_wifi;
        this.url = url;
        this.signature = signature;
    }

    public String getConfig_code() {
        return config_code;
    }

    public Integer getType() {
        return type;
    }

    public Integer getVersion() {
        return version;
    }

    public Integer getDownload_under_wifi() {
        return download_under_wifi;
    }

    public String getUrl() {
        return url;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        // The signature is not part of the text form.
        return "UpdateConfigItem(config_code=" + config_code + ", type=" + type + ", version=" + version
                + ", download_under_wifi=" + download_under_wifi + ", url=" + url + ")";
    }
}
