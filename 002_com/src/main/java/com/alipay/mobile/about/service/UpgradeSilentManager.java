/*
 * Stores silent-upgrade info as JSON in the secure disk cache and runs background downloads of an
 * upgrade apk. Each cache method opens the SecurityDiskCacheService, works on the fixed key
 * "update_silent_info_cache_key" and closes it in finally, logging any exception instead of
 * throwing it. startSilentDownload goes ahead only if a download service exists, no matching
 * download is running, no apk with the expected MD5 is already saved for the version, and no
 * regular update is in progress. When the download completes, a background task checks the file's
 * MD5 and deletes the file on a mismatch. A download is identified by its URL plus the local path
 * derived from the version.
 */
package com.alipay.mobile.about.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SecurityDiskCacheService;
import com.alipay.mobile.framework.service.common.SilentDownloadService;
import com.alipay.mobile.framework.service.common.SilentDownloadService.SilentDownloadCallback;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.about.UpdateServices;
import com.alipay.mobileappcommon.biz.rpc.upgrade.model.ClientUpgradeRes;

import java.io.File;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;

/**
 * Holds no state: every member is static and looks up framework services on each call, so results
 * depend on what the microapplication context returns at that moment.
 */
public class UpgradeSilentManager {

    protected static final String TAG = "UpgradeSilentManager";

    /**
     * 获取静默下载的service
     */
    private static SilentDownloadService getSilentDownloadService() {
        // The lookup can return null; startSilentDownload, stopSilentDownload and
        // isSilentDownloading each check for that before using the result.
        SilentDownloadService silentDownloadService = (SilentDownloadService) LauncherApplicationAgent
                .getInstance().getMicroApplicationContext()
                .findServiceByInterface(SilentDownloadService.class.getName());
        return silentDownloadService;
    }

    static SecurityDiskCacheService getSecurityDiskCacheService() {
        // The cache methods call open() on this result without a null check, so a missing service
        // becomes an exception that their catch blocks log.
        SecurityDiskCacheService securityDiskCacheService = (SecurityDiskCacheService) LauncherApplicationAgent
                .getInstance().getMicroApplicationContext()
                .findServiceByInterface(SecurityDiskCacheService.class.getName());
        return securityDiskCacheService;
    }

    /**
     * 获取硬盘上保存的 静默升级升级包信息
     */
    public static ClientUpgradeRes getUpgradeInfoForSilent() {

        LoggerFactory.getTraceLogger().debug(TAG, "获取静默升级信息");
        // Stays null when there is no cache entry or when any step throws, so callers receive null
        // in those cases.
        ClientUpgradeRes clientUpgradeRes = null;
        SecurityDiskCacheService securityDiskCacheService = null;
        try {
            securityDiskCacheService = getSecurityDiskCacheService();
            securityDiskCacheService.open();
            // Reads group "account_security" and the same key that updateUpgradeInfoForSilent
            // writes.
            byte[] cache = securityDiskCacheService.get("account_security",
                    "update_silent_info_cache_key");

            // Returning here still runs the finally block, so the cache is closed.
            if (cache == null) {
                return null;
            }
            // Decodes with the platform default charset, the same charset used to encode the bytes
            // when writing.
            String jsonString = new String(cache, Charset.defaultCharset());
            // The anonymous TypeReference subclass passes the target type to fastjson for parsing.
            clientUpgradeRes = JSON.parseObject(jsonString, new TypeReference<ClientUpgradeRes>() {
            });

            LoggerFactory.getTraceLogger().debug(TAG,
                    "从文件获取静默升级信息： " + (clientUpgradeRes == null ? "信息为空" : "downloadurl:"
                            + clientUpgradeRes.downloadURL + " fullmd5:"
                            + clientUpgradeRes.fullMd5 + " upgradeversion:"
                            + clientUpgradeRes.upgradeVersion + " isWifi:"
                            + clientUpgradeRes.isWifi + " silentType:"
                            + clientUpgradeRes.silentType));

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "获取静默升级信息 error ", e);
        } finally {
            // The null check covers the case where the service lookup itself threw before
            // assignment.
            if (securityDiskCacheService != null) {
                securityDiskCacheService.close();
            }
        }
        return clientUpgradeRes;
    }

    /**
     * 静默更新信息
     */
    public static void updateUpgradeInfoForSilent(final ClientUpgradeRes clientUpgradeRes) {

        LoggerFactory.getTraceLogger().debug(TAG, "更新静默升级信息begin");

        SecurityDiskCacheService securityDiskCacheService = null;
        try {
            securityDiskCacheService = getSecurityDiskCacheService();

            String jsonString = JSON.toJSONString(clientUpgradeRes);
            securityDiskCacheService.open();
            // Replaces any earlier info under the same key; the stored lifetime is 7 × 86400 =
            // 604800, counted from the current time passed as the creation time.
            securityDiskCacheService.put(
                    "account_security",
                    "account_security_accountauth",
                    "update_silent_info_cache_key",
                    jsonString.getBytes(Charset.defaultCharset()),
                    System.currentTimeMillis(),
                    604800L,// default 7 day时长
                    "text/json");

            LoggerFactory.getTraceLogger().debug(TAG, "更新静默升级信息end");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "更新静默升级信息 error ", e);
        } finally {
            if (securityDiskCacheService != null) {
                securityDiskCacheService.close();
            }
        }
    }

    /**
     * 仅仅清除硬盘缓存中的静默升级信息；
     */
    public static void removeUpgradeInfoForSilent() {

        LoggerFactory.getTraceLogger().debug(TAG, "删除静默升级信息begin");
        // Without a task scheduler, the method returns and nothing is removed.
        TaskScheduleService scheduleService = (TaskScheduleService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        if (scheduleService == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "removeUpgradeInfoForSilent() scheduleService is null ");
            return;
        }


        // Removal runs on the URGENT executor, so this method returns before the entry is gone and
        // a read made right after may still return the old info.
        ExecutorService executorService = scheduleService
                .acquireExecutor(ScheduleType.URGENT);
        executorService.execute(new Runnable() {

            @Override
            public void run() {
                SecurityDiskCacheService securityDiskCacheService = null;
                try {
                    securityDiskCacheService = getSecurityDiskCacheService();
                    securityDiskCacheService.open();
                    // Unlike get and put, remove is given only the key, with no group name.
                    securityDiskCacheService.remove("update_silent_info_cache_key");
                    LoggerFactory.getTraceLogger().debug(TAG, "删除静默升级信息end");
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(TAG, "删除静默升级信息 error ", e);
                } finally {
                    if (securityDiskCacheService != null) {
                        securityDiskCacheService.close();
                    }
                }
            }
        });
    }


    /**
     * 开始静默下载升级包
     *
     * @param downloadUrl 升级包的下载地址
     * @param version     升级包的版本号
     * @param fullMd5     升级包的md5值
     */
    public static void startSilentDownload(final String downloadUrl, final String version, final String fullMd5) {
        try {
            LoggerFactory.getTraceLogger().debug(TAG, "startSilentDownload");
            SilentDownloadService silentDownloadService = getSilentDownloadService();
            if (silentDownloadService == null) {
                LoggerFactory.getTraceLogger().debug(TAG, "静默下载的服务为空");
                return;
            }

            // 如果当前的静默任务已经在进行中，则不再添加
            if (isSilentDownloading(downloadUrl, version)) {
                LoggerFactory.getTraceLogger().debug(TAG, "静默下载正在进行中...不再add静默下载任务");
                return;
            }

            // 检测如果已经存在apk文件并且md5校验通过，则不需要再静默下载
            String apkFileSavePath = UpdatePackageManager.getInstance().getUpgradeApkFilePath(version);
            String md5 = MD5Util.getFileMD5String(new File(apkFileSavePath));
            if (!TextUtils.isEmpty(fullMd5) && fullMd5.equalsIgnoreCase(md5)) {
                LoggerFactory.getTraceLogger().debug(TAG, "静默下载，检测到apk文件已经存在且md5校验通过，不再静默下载");
                return;
            }

            // 检测当前是否正在进行升级
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            // The result is used without a null check; a null would throw, be logged by the outer
            // catch, and the download would not start.
            UpdateServices updateServices = (UpdateServices) microApplicationContext.
                    getExtServiceByInterface(UpdateServices.class.getName());

            if (updateServices.isUpdating()) {
                LoggerFactory.getTraceLogger().debug(TAG, "静默下载前，检测到普通升级正在下载中，不能静默下载");
                return;
            }

            LoggerFactory.getTraceLogger().debug(TAG, "真正开始调用静默下载api");
            // The apk is saved to the same version-derived path that the MD5 pre-check uses, so a
            // verified download lets the next call return early.
            silentDownloadService.startSilentDownload(downloadUrl, apkFileSavePath, new SilentDownloadCallback() {

                @Override
                public void onStart(Request request, String msg) {
                    LoggerFactory.getTraceLogger().debug(TAG, "静默下载，onStart");
                    // The monitor trace joins version and URL with a pipe; the same format is used
                    // for the complete and MD5-failure traces.
                    LoggerFactory.getMonitorLogger().keyBizTrace("silent",
                            "downloadStart", version + "|" + downloadUrl, null);
                }

                @Override
                public void onCancel(Request request, String downloadUrl) {
                    LoggerFactory.getTraceLogger().debug(TAG, "静默下载，onCancel");
                }

                /**
                 * @param savePath 下载完成的文件路径
                 */
                @Override
                public void onComplete(Request request, Response response, final String savePath) {

                    // Verification is passed to the URGENT executor so that hashing the whole file
                    // runs off the callback; the scheduler lookup there is not null-checked.
                    LoggerFactory.getTraceLogger().debug(TAG, "静默下载，onComplete");
                    // 包下载成功
                    LoggerFactory.getMonitorLogger().keyBizTrace("silent",
                            "downloadComplete", version + "|" + downloadUrl, null);

                    ((TaskScheduleService) AlipayApplication.getInstance()
                            .getMicroApplicationContext()
                            .findServiceByInterface(TaskScheduleService.class.getName()))
                            .acquireExecutor(ScheduleType.URGENT).execute(new Runnable() {
                        @Override
                        public void run() {

                            // savePath comes from the callback, while fullMd5 is the value
                            // captured from the startSilentDownload arguments.
                            String path = savePath;
                            String md5HttpHeader = fullMd5;

                            // 文件完整性校验
                            String md5File = MD5Util.getFileMD5String(new File(path));
                            File file = new File(path);
                            // If no regular file exists at the path, no check or deletion happens.
                            if (file.exists() && file.isFile()) {
                                // Empty values are only logged here; the comparison below still
                                // runs.
                                if (StringUtils.isEmpty(md5File) || StringUtils.isEmpty(md5HttpHeader)) {
                                    LoggerFactory.getTraceLogger().info(TAG, "静默下载，本地 md5或服务端给的md5为空");

                                }

                                // On a mismatch the file is deleted so the next
                                // startSilentDownload call does not find a file at the path and
                                // downloads again.
                                if (!StringUtils.equalsIgnoreCase(md5HttpHeader, md5File)) {
                                    LoggerFactory.getTraceLogger().debug(TAG, "静默下载，apk文件MD5校验失败！");

                                    LoggerFactory.getMonitorLogger().keyBizTrace("silent",
                                            "CheckMd5Fail", version + "|" + downloadUrl, null);

                                    // A failed delete is only logged; the bad file stays at the
                                    // path but still fails the MD5 pre-check on the next call.
                                    if (!file.delete()) {
                                        LoggerFactory.getTraceLogger().debug(TAG, "静默下载，删除MD5校验失败的apk文件失败");
                                    }
                                }
                            }

                        }
                    });

                }

                @Override
                public void onProgress(Request request, double progress) {
                    LoggerFactory.getTraceLogger().debug(TAG, "静默下载，onProgress : " + progress);
                }

                @Override
                public void onFailed(Request request, int errorCode, String downloadUrl, String msg) {
                    // Failure is only logged and not retried here; a later startSilentDownload
                    // call starts a new attempt because no verified file exists.
                    LoggerFactory.getTraceLogger().debug(TAG, "静默下载，onFailed code = " + errorCode);
                }
            });

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "静默下载，startSilentDownload", e);
        }
    }

    /**
     * 停止静默下载任务
     */
    public static void stopSilentDownload(String downloadUrl, String version) {
        try {
            SilentDownloadService silentDownloadService = getSilentDownloadService();
            if (silentDownloadService != null) {
                // Uses the same URL and version-path pair as startSilentDownload so that it
                // targets the task started for that version.
                silentDownloadService.stopSilentDownload(downloadUrl,
                        UpdatePackageManager.getInstance().getUpgradeApkFilePath(version));
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "stopSilentDownload error", e);
        }
    }


    /**
     * 判断当前升级包是否正在静默下载中
     *
     * @param downloadUrl 升级包的下载url
     * @param version     升级包的版本号
     */
    public static boolean isSilentDownloading(String downloadUrl, String version) {
        // Stays false when the service is missing or a call throws, so startSilentDownload treats
        // those cases as no download running and continues.
        boolean downloading = false;
        try {
            SilentDownloadService silentDownloadService = getSilentDownloadService();
            if (silentDownloadService == null) {
                LoggerFactory.getTraceLogger().debug(TAG, "isSilentDownloading() 静默下载service为空");
            } else {
                String localPath = UpdatePackageManager.getInstance().getUpgradeApkFilePath(version);
                downloading = silentDownloadService.isDownloading(downloadUrl, localPath);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "isSilentDownloading error", e);
        }
        return downloading;
    }
}
