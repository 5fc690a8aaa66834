/*
 * Immutable pair of a config code and its local version, read by CheckUpdateRequest to build the
 * request JSON.
 */
package com.heytap.nearx.cloudconfig.bean;

/** A config code with the version held locally, as sent to the server. */
public final class CheckUpdateConfigItem {
    private final String config_code;
    /**
     * Kept as an Integer, so it may be null, in which case the version key is left out of the
     * request.
     */
    private final Integer version;

    public CheckUpdateConfigItem(String config_code, Integer version) {
        this.config_code = config_code;
        this.version = version;
    }

    public String getConfig_code() {
        return config_code;
    }

    public Integer getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "CheckUpdateConfigItem(config_code=" + config_code + ", version=" + version + ")";
    }
}
