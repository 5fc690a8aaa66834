/*
 * Fetches one config item's zip with a GET, checks its signature, and writes it to disk only after
 * the check passes. The returned DownloadResult gives an unzip task the file path along with the
 * item's code, type and version.
 */
package cloud.torranor.update;

import cloud.net.HttpClient;
import cloud.torranor.api.storage.ConfigPaths;
import cloud.torranor.download.DownloadStatus;

import com.heytap.nearx.cloudconfig.bean.UpdateConfigItem;
import com.heytap.nearx.cloudconfig.bean.h;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class DownloadTask {
    private final DirConfig dirConfig;
    private final HttpClient httpClient;
    private final DownloadStatus status;
    private final UpdateConfigItem item;
    private final String signatureKey;
    private final int timeout;

    DownloadTask(DirConfig dirConfig, HttpClient httpClient, DownloadStatus status, UpdateConfigItem item,
                 String signatureKey, int timeout) {
        this.dirConfig = dirConfig;
        this.httpClient = httpClient;
        this.status = status;
        this.item = item;
        this.signatureKey = signatureKey;
        this.timeout = timeout;
    }

    /**
     * Downloads the item's zip beside the folder it unpacks to. The signature is the Base64
     * HMAC-SHA256 of the file under signatureKey; a mismatch fails the download with -6.
     */
    DownloadResult execute() throws IOException, GeneralSecurityException {
        // type and version unbox here, so a null from the server throws NullPointerException
        // before anything is fetched.
        h configData = new h(item.getConfig_code(), item.getType(), item.getVersion());
        // The whole body is held in memory. Network errors and non-200 statuses propagate as
        // IOException, leaving the status code at -4.
        byte[] data = httpClient.request(item.getUrl(), null, timeout);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signatureKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // The signatures are compared as Base64 strings with equals, so a null signature from the
        // server never matches.
        if (!Base64.getEncoder().encodeToString(mac.doFinal(data)).equals(item.getSignature())) {
            status.setErrorCode(-6);
            return new DownloadResult(false, configData, null);
        }
        // For code c, type 2 and version 5 this is dir/2/c/5.zip, which sits beside the folder
        // dir/2/c/5 that it unpacks into.
        File file = new File(ConfigPaths.getConfigPath(dirConfig, item.getConfig_code(), item.getVersion(),
                item.getType(), ".zip"));
        // Creates dir/2/c on the first download of a code, so the write has somewhere to go.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        return new DownloadResult(true, configData, file.getPath());
    }
}
