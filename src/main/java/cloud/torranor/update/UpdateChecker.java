/*
 * Checks a server for newer versions of a set of config codes and brings the local copies in line
 * with its answer. checkUpdate queues a CheckUpdateTask through TaskExecutor. requestUpdates skips
 * codes already being checked, sends one request and makes sure every requested code came back. It
 * then hands the items to processItems, which compares each server version with the local one and
 * downloads, deletes or reports that item. downloadConfig fetches one item, enforces its
 * Wi-Fi-only flag, unpacks it by type and reports the result. Outcomes reach the StateListener
 * mostly as onConfigFailed error codes, while dirConfig and the retry policy record the new max
 * version, a batch status and the retry time.
 */
package cloud.torranor.update;

import android.content.Context;

import cloud.torranor.DeviceInfo;
import cloud.torranor.api.AreaHost;
import cloud.torranor.api.StateListener;
import cloud.torranor.api.storage.ConfigPaths;
import cloud.torranor.download.DownloadStatus;
import cloud.torranor.retry.RetryPolicy;
import cloud.torranor.task.TaskExecutor;
import cloud.net.HttpClient;

import com.heytap.nearx.cloudconfig.bean.CheckUpdateConfigItem;
import com.heytap.nearx.cloudconfig.bean.CheckUpdateConfigResponse;
import com.heytap.nearx.cloudconfig.bean.UpdateConfigItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class UpdateChecker {
    /**
     * Local config store: supplies the device id, local versions and file locations, and receives
     * removals, the max version and the batch status; commit is called once at the end of a
     * processed batch.
     */
    private final DirConfig dirConfig;
    private final Logger logger;
    /**
     * Receives every per-code outcome. Failures arrive through onConfigFailed with codes such as
     * -2 illegal code, -3 stopped, -5 already present, -8 removed, -11 missing from response, -12
     * network mismatch and -101 check failed.
     */
    private final StateListener stateListener;
    private final HttpClient httpClient;
    private final AreaHost areaHost;
    /**
     * Supplies the download timeout and records the time of a failed check; it is reset only after
     * a batch whose downloads all succeeded.
     */
    private final RetryPolicy retryPolicy;
    private final CheckUpdateRequest checkUpdateRequest;
    private final String signatureKey;
    /**
     * Gives each item its DownloadStatus, receives the report built from that status, and handles
     * any exception thrown during a check.
     */
    private final ConfigLogic logic;

    /**
     * Codes whose download has started, guarded by lock. processItems adds a code and
     * onDownloadFinished removes it; as a list it keeps duplicates, so a code added twice needs
     * two removals.
     */
    private final List<String> downloadingCodes;
    /**
     * Zero-length array used only as the monitor for downloadingCodes.
     */
    private final byte[] lock;
    /**
     * Codes with a check request in flight; requestUpdates uses it to stop two overlapping calls
     * from requesting the same code.
     */
    private final CopyOnWriteArraySet<String> pendingCodes;
    /**
     * Flags gathered while one batch downloads: 1 when a Wi-Fi-only item is blocked or fails on
     * Wi-Fi, 0 when a download fails with network type UNKNOWN.
     */
    private final List<Integer> statusCodes;

    /**
     * Returns false without queuing anything when no area is known; otherwise returns true as soon
     * as the task is queued, before any request is sent.
     */
    public final boolean checkUpdate(@NotNull Context context, @NotNull List<String> keyList) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(keyList, "keyList");
        String area = this.areaHost.getArea();
        // An empty area counts the same as a missing one, and the listener is told the current
        // network type.
        if (area == null || area.length() == 0) {
            this.stateListener.onAreaHostEmpty(DeviceInfo.NetworkHelper.Companion.getNetworkType(context));
            return false;
        }
        TaskExecutor.Companion.execute(new CheckUpdateTask(this, keyList, context));
        return true;
    }

    /**
     * Drops configId from downloadingCodes under the same lock processItems uses to add it, so the
     * two never interleave on the list.
     */
    public final void onDownloadFinished(@NotNull String configId, int status, int configVersion) {
        Intrinsics.checkParameterIsNotNull(configId, "configId");
        synchronized (this.lock) {
            if (this.downloadingCodes.contains(configId)) {
                this.downloadingCodes.remove(configId);
            }
        }
    }

    /**
     * Returns false if any download in the batch returned false, otherwise true. Example: server
     * versions 5 and 2 against local 3 and 2 give one download and one -5 callback, and the result
     * is that download's result.
     */
    private final boolean processItems(Context context, List<UpdateConfigItem> list) {
        boolean result = true;
        for (UpdateConfigItem configItem : list) {
            Integer version = configItem.getVersion();
            // A missing server version becomes 0 and so takes the stopped-config branch below.
            int configVersion = version != null ? version : 0;
            String configCode = configItem.getConfig_code();
            // A missing code throws NullPointerException, which ends the loop and reaches the
            // catch in requestUpdates.
            if (configCode == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int currentVersion = this.getConfigVersion(configCode);
            // Positive versions mean a live config: equal to local reports it present, lower than
            // local reports it present or removed, higher than local starts a download.
            if (configVersion > 0) {
                if (currentVersion == configVersion) {
                    notifyConfigExists(configItem);
                } else if (currentVersion > configVersion) {
                    Integer type = configItem.getType();
                    // type 3 is a plugin package
                    if (type != null && type == 3) {
                        notifyConfigDisabled(configItem, currentVersion);
                    } else {
                        notifyConfigExists(configItem);
                    }
                } else {
                    // Server version is newer, for example server 4 against local 3, so the item
                    // is downloaded.
                    logValue("start download ConfigItem: " + configItem,
                            "Down[" + configItem.getConfig_code() + ']');
                    Integer type = configItem.getType();
                    if (type == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    String downloadCode = configItem.getConfig_code();
                    if (downloadCode == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The listener hears of the download and the code enters downloadingCodes
                    // before the download starts, so onDownloadFinished can find it.
                    stateListener.onConfigDownloading(type.intValue(), downloadCode, configVersion);
                    synchronized (lock) {
                        String pendingCode = configItem.getConfig_code();
                        if (pendingCode == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        downloadingCodes.add(pendingCode);
                    }
                    // The non-short-circuit &= still runs downloadConfig for every later item
                    // after one has failed.
                    result &= downloadConfig(context, configItem);
                }
            } else if (configVersion == -1) {
                Integer type = configItem.getType();
                if (type == null || type != 3) {
                    configCode = configItem.getConfig_code();
                    if (configCode == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    int localVersion = getConfigVersion(configCode);
                    Integer configType = configItem.getType();
                    if (configType == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The path is built from the code, the local version and the type, so only the
                    // file of the currently installed version is looked up.
                    File deviceFile = new File(ConfigPaths.getConfigPath$default(
                            this.dirConfig, configCode, localVersion, configType, null, 8, null));
                    if (deviceFile.exists()) {
                        Integer removeType = configItem.getType();
                        if (removeType == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        this.dirConfig.removeConfig(configCode, removeType.intValue(), deviceFile);
                        logValue("start delete local ConfigItem: " + deviceFile, "Clean");
                        Integer deletedType = configItem.getType();
                        if (deletedType == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String deletedCode = configItem.getConfig_code();
                        if (deletedCode == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String path = deviceFile.getPath();
                        Intrinsics.checkExpressionValueIsNotNull(path, "path");
                        // The deletion callback gets the server version, here always -1, along
                        // with the deleted file's path.
                        stateListener.onConfigDeleted(deletedType.intValue(), deletedCode, configVersion, path);
                    } else {
                        logValue("unavailable module was found " + configCode, "Clean");
                        notifyConfigDisabled(configItem, configVersion);
                    }
                } else {
                    // Plugin items (type 3) are only reported removed, with their local version,
                    // and no file is deleted.
                    notifyConfigDisabled(configItem, currentVersion);
                }
            } else if (configVersion == -2) {
                String illegalCode = configItem.getConfig_code();
                if (illegalCode == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                reportIllegalConfig(illegalCode, configItem.getType());
            } else if (configVersion == 0) {
                String stoppedCode = configItem.getConfig_code();
                if (stoppedCode == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String message = "后台已停用配置，配置项code [" + stoppedCode +
                        "]，请检查对应配置项是否正确！！";
                Logger.warn(logger, "DataSource", message, null, null, 12, null);
                int errorType = 0;
                Integer type = configItem.getType();
                if (type != null) {
                    errorType = type;
                }
                stateListener.onConfigFailed(errorType, stoppedCode, -3, new IllegalArgumentException(message));
            }
        }
        // Versions below -2 match no branch and produce no callback.
        return result;
    }

    /**
     * Returns false and reports -11 for the first requested code that is absent from a non-empty
     * response item list. Extra codes in the response, or an empty or missing list, are accepted.
     */
    private final boolean validateResponse(List<CheckUpdateConfigItem> list,
                                           CheckUpdateConfigResponse checkUpdateConfigResponse) {
        // Codes in the response, collected first so each requested code is checked with a single
        // contains call.
        List<String> responseItemList = new ArrayList<>();
        List<UpdateConfigItem> itemList = checkUpdateConfigResponse.getItem_list();
        if (itemList != null && !itemList.isEmpty()) {
            for (UpdateConfigItem updateConfigItem : checkUpdateConfigResponse.getItem_list()) {
                String configCode = updateConfigItem.getConfig_code();
                if (configCode == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                responseItemList.add(configCode);
            }

            for (CheckUpdateConfigItem configItem : list) {
                if (!responseItemList.contains(configItem.getConfig_code())) {
                    String configCode = configItem.getConfig_code();
                    if (configCode == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    stateListener.onConfigFailed(0, configCode, -11,
                            new IllegalStateException(
                                    "response config_code:" + responseItemList +
                                            " no match request config_code:" +
                                            configItem.getConfig_code() + ", response data:" +
                                            checkUpdateConfigResponse.getItem_list()));
                    // Stops at the first missing code, so at most one -11 callback is sent per
                    // response.
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Logs a warning and reports -2 for the code, using type 0 when the server sent no type.
     */
    private final void reportIllegalConfig(String configCode, Integer configType) {
        String message = "非法的产品id 或 配置项code [" + configCode + "]，请检查配置后台对应配置项是否正确！！";
        Logger.warn(logger, "DataSource", message, null, null, 12, null);
        int status = configType != null ? configType : 0;
        if (configCode == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        this.stateListener.onConfigFailed(status, configCode, -2, new IllegalArgumentException(message));
    }

    /**
     * Reports -5 for an item whose version is already installed, or for a non-plugin item whose
     * local copy is newer than the server's.
     */
    private final void notifyConfigExists(UpdateConfigItem updateConfigItem) {
        Integer type = updateConfigItem.getType();
        if (type == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        String configCode = updateConfigItem.getConfig_code();
        if (configCode == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        this.stateListener.onConfigFailed(type.intValue(), configCode, -5, new IllegalArgumentException("配置项已存在。"));
    }

    /**
     * Reports -8 for a config the server has removed. configVersion appears only in the message,
     * and callers pass either the local version or the server's -1.
     */
    private final void notifyConfigDisabled(UpdateConfigItem updateConfigItem, int configVersion) {
        String disabledCode = updateConfigItem.getConfig_code();
        if (disabledCode == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String message = "后台已删除停用配置，配置项code [" + disabledCode + "]，配置项Version [" +
                configVersion + "]，请检查对应配置项是否正确！！";
        Integer type = updateConfigItem.getType();
        if (type == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        String configCode = updateConfigItem.getConfig_code();
        if (configCode == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.stateListener.onConfigFailed(type.intValue(), configCode, -8, new IllegalArgumentException(message));
    }

    /**
     * Returns true only when status ends as success and nothing was thrown during the download or
     * unpacking. Any failure is reported through onConfigFailed in the finally block, and the
     * status parameters are reported in every case except the Wi-Fi rejection.
     */
    private final boolean downloadConfig(Context context, UpdateConfigItem updateConfigItem) {
        String netWorkType = DeviceInfo.NetworkHelper.Companion.getNetworkType(context);
        DownloadStatus status = this.logic.checkStatus(updateConfigItem);
        String tag = "Down" + '[' + updateConfigItem.getConfig_code() + ']';

        // A download_under_wifi value of 1 means Wi-Fi only; null or any other value allows any
        // network.
        Integer downUnderWifi = updateConfigItem.getDownload_under_wifi();
        String networkMode;
        if (downUnderWifi == null || downUnderWifi != 1)
            networkMode = "有网络均可下载";
        else
            networkMode = "仅Wifi下载";
        this.logValue("检查网络状态: 当前为「" + networkMode + '」', tag);

        downUnderWifi = updateConfigItem.getDownload_under_wifi();
        boolean result = false;
        // A Wi-Fi-only item on a network reported as anything but WIFI is rejected with -12 before
        // any download starts.
        if (downUnderWifi != null && downUnderWifi == 1) {
            Integer wifiOnly = updateConfigItem.getDownload_under_wifi();
            if (wifiOnly == null || wifiOnly != 1 || !Intrinsics.areEqual(netWorkType, "WIFI")) {
                // This 1 later makes requestUpdates set the batch status to 1 instead of 0.
                this.statusCodes.add(1);
                status.setErrorCode(-12);
                Integer type = updateConfigItem.getType();
                if (type == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                int configType = type;
                String configCode = updateConfigItem.getConfig_code();
                if (configCode == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                int errorCode = status.getErrorCode();
                String message = "当前设备网络类型 [" + netWorkType +
                        "] 与下载配置项：" + updateConfigItem.getConfig_code() + " 设置网络类型 [WIFI] " +
                        "不匹配 ," + "请检查当前设置网络...";
                this.stateListener.onConfigFailed(configType, configCode, errorCode, new IllegalStateException(message));
                // This return happens before the try block, so the item gets no finally handling
                // and no logic.report call.
                return result;
            }
        }

        // set only when the download ran through without throwing
        boolean completed = false;
        try {
            try {
                // The retry policy's timeout is cast to int for DownloadTask; status is shared
                // with the task, which is how the finally block sees the result.
                DownloadTask downloadTask = new DownloadTask(this.dirConfig, this.httpClient, status,
                        updateConfigItem, this.signatureKey, (int) this.retryPolicy.getTimeout());
                DownloadResult res = downloadTask.execute();
                if (res.isSuccess()) {
                    com.heytap.nearx.cloudconfig.bean.h data = res.getConfigData();
                    this.logValue("配置项 [" + (data != null ? data.a() : null) +
                            "]下载校验成功，文件目录为: " + res.getFilePath(), tag);
                    // Types are dispatched as 2 to the file directory, 1 to the database and 3 to
                    // the plugin directory; any other type is only logged and nothing is unpacked.
                    Integer type = updateConfigItem.getType();
                    if (type == null || type != 2) {
                        if (type == null || type != 1) {
                            if (type == null || type != 3) {
                                com.heytap.nearx.cloudconfig.bean.h unknownData = res.getConfigData();
                                this.logValue("未知的配置项" + (unknownData != null ? unknownData.a() : null) +
                                        "]，解压失败", tag);
                            } else {
                                com.heytap.nearx.cloudconfig.bean.h pluginData = res.getConfigData();
                                this.logValue("解压配置项[" + (pluginData != null ? pluginData.a() : null) +
                                        "] 存放至插件包目录", tag);
                                new UnzipPluginTask(this.dirConfig, res, status).execute();
                            }
                        } else {
                            com.heytap.nearx.cloudconfig.bean.h dbData = res.getConfigData();
                            this.logValue("解压配置项[" + (dbData != null ? dbData.a() : null) +
                                    "] 并存放至 数据库", tag);
                            new UnzipDbTask(this.dirConfig, res, status).execute();
                        }
                    } else {
                        com.heytap.nearx.cloudconfig.bean.h fileData = res.getConfigData();
                        this.logValue("解压配置项[" + (fileData != null ? fileData.a() : null) +
                                "] 并存放至文件目录", tag);
                        new UnzipFileTask(this.dirConfig, res, status).execute();
                    }
                } else {
                    com.heytap.nearx.cloudconfig.bean.h failedData = res.getConfigData();
                    this.logValue("配置项 [" + (failedData != null ? failedData.a() : null) +
                            "] 下载失败...", tag);
                }
                completed = true;
            } catch (Throwable e) {
                status.setException(e);
            }
        } finally {
            // Success is judged by status alone, which covers a failed download result, a failed
            // unpack and a caught exception.
            if (!status.isSuccess()) {
                Integer type = updateConfigItem.getType();
                if (type == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                int configType = type;
                String configCode = updateConfigItem.getConfig_code();
                if (configCode == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                int errorCode = status.getErrorCode();
                String message = "下载失败异常配置项：" + updateConfigItem.getConfig_code() +
                        ", 错误信息 ：message-> " + status.getErrorMessage();
                this.stateListener.onConfigFailed(configType, configCode, errorCode, new IllegalStateException(message));
                String currentNetwork = DeviceInfo.NetworkHelper.Companion.getNetworkType(context);
                String failedCode = updateConfigItem.getConfig_code();
                if (failedCode == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                this.logValue("cloudConfig:[" + failedCode + "]...." +
                        " 下载失败了,当前网络状态：" + currentNetwork, tag);
                // A failure with network type UNKNOWN adds 0, which does not change the batch
                // status choice in requestUpdates.
                if (Intrinsics.areEqual(currentNetwork, "UNKNOWN")) {
                    this.statusCodes.add(0);
                }

                // A Wi-Fi-only item that fails while on Wi-Fi also adds 1, so the batch is marked
                // as waiting for Wi-Fi just as a network mismatch would mark it.
                if (Intrinsics.areEqual(currentNetwork, "WIFI")) {
                    Integer wifiOnly = updateConfigItem.getDownload_under_wifi();
                    if (wifiOnly != null && wifiOnly == 1)
                        this.statusCodes.add(1);
                }
            } else if (completed) {
                result = true;
            }

            // The report is sent only when the status supplies parameters.
            Map<String, String> params = status.getParams(context);
            if (params != null) {
                this.logic.report(context, "10010", "10011", params);
            }
        }
        return result;
    }

    /**
     * Stores the current time as the retry time, then reports -101 for every code in the checked
     * list.
     */
    private final void notifyCheckFailed(List<CheckUpdateConfigItem> list) {
        retryPolicy.recordRetryTime(String.valueOf(System.currentTimeMillis()));
        for (CheckUpdateConfigItem checkItem : list) {
            String configCode = checkItem.getConfig_code();
            if (configCode == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            IllegalStateException error = new IllegalStateException(
                    "配置项 ：" + checkItem.getConfig_code() + " 请求检查更新出错.....");
            this.stateListener.onConfigFailed(0, configCode, -101, error);
        }
    }

    /**
     * Runs one check for the codes in list that are not already pending. The codes stay pending
     * only while the request is in flight, and any exception is caught here and passed to
     * logic.handle.
     */
    final void requestUpdates(Context context, List<CheckUpdateConfigItem> list) {
        ArrayList<CheckUpdateConfigItem> checkList = new ArrayList<>();
        try {
            // Locking the set makes the check-then-add atomic, so two callers cannot both pass the
            // contains test for the same code.
            synchronized (this.pendingCodes) {
                for (CheckUpdateConfigItem item : list) {
                    if (!this.pendingCodes.contains(item.getConfig_code())) {
                        checkList.add(item);
                    }
                }

                // Every code is already being checked by another call, so nothing is sent.
                if (checkList.isEmpty()) {
                    return;
                }

                Collection<String> checkCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkList, 10));
                for (CheckUpdateConfigItem item : checkList) {
                    String configCode = item.getConfig_code();
                    this.stateListener.onConfigChecking(String.valueOf(configCode));
                    checkCodes.add(configCode);
                }
                this.pendingCodes.addAll(checkCodes);
            }

            logValue("will checking " + checkList, "Request");
            // The network request runs outside the lock, so other calls can filter against
            // pendingCodes while it waits.
            CheckUpdateConfigResponse response = this.checkUpdateRequest
                    .request(this.areaHost.getArea(), checkList, this.dirConfig.getDeviceId());
            Collection<String> checkedCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkList, 10));
            for (CheckUpdateConfigItem item : checkList) {
                checkedCodes.add(item.getConfig_code());
            }
            // Codes are released once the response arrives, before it is validated, so a later
            // call can check them again.
            this.pendingCodes.removeAll(checkedCodes);

            // When validation fails, validateResponse has already sent -11 and nothing more is
            // done.
            if (this.validateResponse(checkList, response)) {
                Integer errorCode = response.getError_code();
                // Any error code other than 200, or none at all, counts as a failed check for the
                // whole list.
                if (errorCode == null || errorCode.intValue() != 200) {
                    logValue("request failed, errorCode is " + response.getError_code() +
                            ". please check network , request params or server response", "Request");
                    this.notifyCheckFailed(checkList);
                    return;
                }

                List<UpdateConfigItem> itemList = response.getItem_list();
                // An empty item list is also treated as a failed check, though a positive product
                // max version is still stored.
                if (itemList == null || itemList.isEmpty()) {
                    logValue("config update list is empty, need not to pull new configs",
                            "Request");
                    this.notifyCheckFailed(checkList);
                    Integer maxVersion = response.getProduct_max_version();
                    if (maxVersion != null) {
                        int productMaxVersion = maxVersion;
                        if (productMaxVersion > 0)
                            this.dirConfig.setMaxVersion(productMaxVersion);
                    }

                    return;
                }

                if (response.getProduct_max_version() != null) {
                    Integer maxVersion = response.getProduct_max_version();
                    if (maxVersion == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // The normal path: statusCodes is cleared for this batch before processItems
                    // fills it again.
                    if (maxVersion.intValue() > 0) {
                        this.statusCodes.clear();
                        if (this.processItems(context, response.getItem_list())) {
                            Integer newMaxVersion = response.getProduct_max_version();
                            if (newMaxVersion == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            // All downloads succeeded, so the new max version is stored, status is
                            // set to -1 and retry backoff is reset.
                            this.dirConfig.setMaxVersion(newMaxVersion.intValue());
                            this.dirConfig.setStatus(-1);
                            this.retryPolicy.reset();
                        } else {
                            // 1 marks a download that is waiting for Wi-Fi
                            if (this.statusCodes.contains(1)) {
                                this.dirConfig.setStatus(1);
                            } else {
                                this.dirConfig.setStatus(0);
                            }

                            // The retry time is recorded unless the batch is waiting for Wi-Fi and
                            // dirConfig is enabled. Example: statusCodes [0] gives status 0 and
                            // records it; [1] with isEnabled false also records it.
                            if (this.dirConfig.getStatus() != 1 || !this.dirConfig.isEnabled()) {
                                this.retryPolicy.recordRetryTime(String.valueOf(System.currentTimeMillis()));
                            }
                        }

                        // Commit runs after both the success and the failure branch of a processed
                        // batch.
                        this.dirConfig.commit();
                        return;
                    }
                }

                // Reached when the product max version is missing or not positive. Only items with
                // version 0 or below are then reported as illegal with -2, and nothing is
                // downloaded.
                logValue("unavailable checkUpdate Request, maxVersion is 0", "Request");
                ArrayList<UpdateConfigItem> invalidItems = new ArrayList<>();
                for (UpdateConfigItem updateItem : response.getItem_list()) {
                    Integer version = updateItem.getVersion();
                    // A missing item version throws NullPointerException, which the catch below
                    // handles.
                    if (version == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    if (version.intValue() <= 0) {
                        invalidItems.add(updateItem);
                    }
                }

                for (UpdateConfigItem invalidItem : invalidItems) {
                    String configCode = invalidItem.getConfig_code();
                    if (configCode == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    this.reportIllegalConfig(configCode, invalidItem.getType());
                }
            }
        } catch (Exception e) {
            this.logValue("checkUpdateRequest failed, reason is " + e, "Request");
            for (CheckUpdateConfigItem item : checkList) {
                // Releases the codes again in case the exception came before the removeAll above,
                // so they are not blocked from later checks.
                this.pendingCodes.remove(item.getConfig_code());
            }
            String message = e.getMessage();
            if (message == null) {
                // A null exception message becomes an empty string before it is passed to
                // logic.handle.
                message = "";
            }
            this.logic.handle(message, e);
        }
    }

    /**
     * Reads the installed version of configCode from dirConfig; processItems compares it with the
     * server version.
     */
    final int getConfigVersion(@NotNull String configCode) {
        return DirConfig.getVersion$default(this.dirConfig, configCode, 0, 2, null);
    }

    /**
     * Writes msg at debug level under tag; msg is turned into text with String.valueOf, so null
     * prints as "null".
     */
    private final void logValue(@NotNull Object msg, String tag) {
        Logger.debug$default(this.logger, tag, String.valueOf(msg), null, null, 12, null);
    }

    /**
     * Every argument is required non-null; the shared collections start empty and the lock is
     * created here.
     */
    public UpdateChecker(@NotNull DirConfig dirConfig,
                         @NotNull Logger logger,
                         @NotNull StateListener stateListener,
                         @NotNull HttpClient httpClient,
                         @NotNull AreaHost areaHost,
                         @NotNull RetryPolicy iRetryPolicy,
                         @NotNull CheckUpdateRequest checkUpdateRequest,
                         @NotNull String signatureKey,
                         @NotNull ConfigLogic iLogic) {
        Intrinsics.checkParameterIsNotNull(dirConfig, "dirConfig");
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        Intrinsics.checkParameterIsNotNull(stateListener, "stateListener");
        Intrinsics.checkParameterIsNotNull(httpClient, "httpClient");
        Intrinsics.checkParameterIsNotNull(areaHost, "areaHost");
        Intrinsics.checkParameterIsNotNull(iRetryPolicy, "iRetryPolicy");
        Intrinsics.checkParameterIsNotNull(checkUpdateRequest, "checkUpdateRequest");
        Intrinsics.checkParameterIsNotNull(signatureKey, "signatureKey");
        Intrinsics.checkParameterIsNotNull(iLogic, "iLogic");

        this.downloadingCodes = new ArrayList<>();
        this.lock = new byte[0];
        this.pendingCodes = new CopyOnWriteArraySet<>();
        // Cleared before each batch of downloads, so only this batch's 1 makes requestUpdates
        // choose status 1.
        this.statusCodes = new ArrayList<>();
        this.dirConfig = dirConfig;
        this.logger = logger;
        this.stateListener = stateListener;
        this.httpClient = httpClient;
        this.areaHost = areaHost;
        this.retryPolicy = iRetryPolicy;
        this.checkUpdateRequest = checkUpdateRequest;
        this.signatureKey = signatureKey;
        this.logic = iLogic;
    }
}
