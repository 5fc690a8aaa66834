/*
 * Sends the locally held config versions to the config server and parses the answer into beans.
 * The request is {device_id, item_list:[{config_code, version}]}, posted as UTF-8 JSON to the area
 * URL plus /checkUpdate. From the reply, error_code, product_max_version and item_list are read,
 * and missing fields come back as null rather than failing.
 */
package cloud.torranor.update;

import cloud.net.HttpClient;

import com.heytap.nearx.cloudconfig.bean.CheckUpdateConfigItem;
import com.heytap.nearx.cloudconfig.bean.CheckUpdateConfigResponse;
import com.heytap.nearx.cloudconfig.bean.UpdateConfigItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The check call to the config server, in JSON. */
public class CheckUpdateRequest {
    /**
     * Thirty seconds, applied to both the connect and the read timeout.
     */
    private static final int TIMEOUT = 30000;
    private final HttpClient httpClient;

    public CheckUpdateRequest(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /** Posts the codes, their local versions and the device id to area/checkUpdate and reads the answer. */
    public CheckUpdateConfigResponse request(String area, List<CheckUpdateConfigItem> list, String deviceId)
            throws IOException, JSONException {
        JSONArray items = new JSONArray();
        for (CheckUpdateConfigItem item : list) {
            // version is an Integer, so this calls put(String, Object), which removes the key when
            // given null; an item with a null version is therefore sent without one.
            items.put(new JSONObject().put("config_code", item.getConfig_code()).put("version", item.getVersion()));
        }
        JSONObject body = new JSONObject().put("device_id", deviceId).put("item_list", items);
        // area is joined as it stands, so a base URL ending in a slash yields a double slash
        // before checkUpdate.
        byte[] answer = httpClient.request(area + "/checkUpdate", body.toString().getBytes(StandardCharsets.UTF_8),
                TIMEOUT);
        JSONObject response = new JSONObject(new String(answer, StandardCharsets.UTF_8));
        // updates stays null, not empty, when item_list is missing, is JSON null or is not an
        // array, so callers must handle null.
        List<UpdateConfigItem> updates = null;
        JSONArray updateList = response.optJSONArray("item_list");
        if (updateList != null) {
            updates = new ArrayList<>();
            for (int i = 0; i < updateList.length(); i++) {
                JSONObject update = updateList.getJSONObject(i);
                // Each entry that is not an object makes getJSONObject throw JSONException, which
                // aborts the whole parse.
                updates.add(new UpdateConfigItem(string(update, "config_code"), integer(update, "type"),
                        integer(update, "version"), integer(update, "download_under_wifi"),
                        string(update, "url"), string(update, "signature")));
            }
        }
        return new CheckUpdateConfigResponse(integer(response, "error_code"),
                integer(response, "product_max_version"), updates);
    }

    private static Integer integer(JSONObject object, String name) throws JSONException {
        // isNull is true both for a missing key and for JSON null, so both give null. A present
        // value that is not a number still throws JSONException.
        return object.isNull(name) ? null : object.getInt(name);
    }

    private static String string(JSONObject object, String name) throws JSONException {
        return object.isNull(name) ? null : object.getString(name);
    }
}
