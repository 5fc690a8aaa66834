/*
 * Holds the parsed check answer. Each field is null when the server left it out or sent JSON null.
 */
package com.heytap.nearx.cloudconfig.bean;

import java.util.List;

/** The server's answer to a check. */
public final class CheckUpdateConfigResponse {
    private final Integer error_code;
    private final Integer product_max_version;
    /**
     * The list is kept as passed, not copied. It is null, not empty, when the answer has no
     * item_list.
     */
    private final List<UpdateConfigItem> item_list;

    public CheckUpdateConfigResponse(Integer error_code, Integer product_max_version,
                                     List<UpdateConfigItem> item_list) {
        this.error_code = error_code;
        this.product_max_version = product_max_version;
        this.item_list = item_list;
    }

    public Integer getError_code() {
        return error_code;
    }

    public Integer getProduct_max_version() {
        return product_max_version;
    }

    public List<UpdateConfigItem> getItem_list() {
        return item_list;
    }
}
