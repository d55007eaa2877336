/*
 * Takes client upgrade responses from login, sync and RPC sources and decides whether to prompt.
 * It downloads or reuses the package, checks its MD5 and starts the system installer. The update,
 * update and updateRpcRes entry points wrap a response with a source tag and pass it to
 * handleUpgradeResult. That method caches the wrap under "about_update_info_cache_key" and the raw
 * response under "update_info_cache_on_error_key". updateImmediately later reads the first entry
 * and posts a normal, silent or forced dialog to the main looper, while the retry paths read the
 * second. The three-argument update checks for a stored package, reuses it if it passes the check,
 * and otherwise starts a download whose callbacks drive the shared updating flag and
 * updateStartTime. onCreate must run first, because every cache access goes through cacheManager.
 */
package com.alipay.mobile.about.service;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alipay.mobile.about.service.model.ClientUpgradeResWrap;
import com.alipay.mobile.about.widget.UpdateCommonDialog;
import com.alipay.mobile.about.widget.UpdateRetryDialog;
import com.alipay.mobile.accountauthbiz.R;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.CacheManagerService;
import com.alipay.mobile.framework.service.common.GenericMemCacheService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.about.UpdateInfo;
import com.alipay.mobile.framework.service.ext.about.UpdateServices;
import com.alipay.mobile.framework.service.ext.about.UpgradeSyncInfo;
import com.alipay.mobile.framework.service.ext.download.DownloadCallback;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;
import com.alipay.mobile.framework.service.ext.download.ExternalDownloadManager;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.security.securitycommon.LoggerUtils;
import com.alipay.mobile.security.securitycommon.ResourcesUtil;
import com.alipay.mobile.security.securitycommon.UserBehaviorIdEnum;
import com.alipay.mobile.security.util.AuthUtil;
import com.alipay.mobileappcommon.biz.rpc.upgrade.model.ClientUpgradeRes;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Its fields are touched from download callbacks, tasks on the URGENT executor and runnables
 * posted to the main looper. Only updateImmediately takes the object's monitor.
 */
public class UpdateServicesImpl extends UpdateServices {

    public static final String UPDATING_VERSION_KEY = "update_version_key";
    /**
     * Set in onCreate and null before it, so handleUpgradeResult, installApk, handleRetryDownload
     * and updateImmediately need onCreate to have run.
     */
    CacheManagerService cacheManager;
    /**
     * Holds the dialog returned by the last alert call. updateImmediately uses isShowing() on it
     * to avoid stacking a second prompt. Error paths and reInitUpdateDialog reset it to null, so a
     * failed dialog does not block the next prompt.
     */
    UpdateCommonDialog updateDialog;
    /**
     * Set true by onPrepare and onProgress, and false by onFinish, onFailed and onCancel.
     * isUpdatingAndUpdateStateTimeReasonable also clears it once updateTimeout has passed. While
     * it is true, the download path in update() refuses to start a second download.
     */
    boolean  updating = false;// 后台更新中标志
    /**
     * Written only in onPrepare, so it marks when the download manager prepared the current
     * request, not when update() was called.
     */
    long       updateStartTime; // 记录开始启动更新的时间戳
    /**
     * 6 * 3600 * 1000 = 21,600,000 ms, computed in int arithmetic, which fits well below
     * Integer.MAX_VALUE before widening to long.
     */
    private final long           updateTimeout = 6 * 3600 * 1000; // 升级超时阀值 6hours

    /**
     * Returns 2 only when the channel is not blacklisted, the package file for upgradeVersion
     * exists as a regular file, and both digests are non-empty and equal ignoring case. Every
     * other outcome returns 3, including a thrown exception or error. updateImmediately shows the
     * silent dialog for 2 and the normal dialog for 3.
     */
    private static int checkSilentUpdateState(ClientUpgradeRes clientUpgradeRes) {
        // Default outcome. It stays 3 when the channel is blacklisted, the file is missing, or the
        // digests differ.
        int result = 3;
        try {
            //非黑名单渠道才可以弹框
            if (!UpgradeSilentDriveEventController.isInBlackChannel()) {
                String getNewVersionUpgradeVersion = clientUpgradeRes.upgradeVersion;
                String fullMd5 = clientUpgradeRes.fullMd5;
                String realPatchFilePath = UpdatePackageManager.getInstance().getUpgradeApkFilePath(getNewVersionUpgradeVersion);
                // The digest is computed before the existence check, but its value only decides
                // the result once the check below confirms a regular file.
                String localMD5 = MD5Util.getFileMD5String(new File(realPatchFilePath));
                LoggerFactory.getTraceLogger().debug(
                    "UPDATE",
                    "静默下载或者已经下载好的文件检测，服务端下发的md5：" + fullMd5 + ", 下载到的文件的md5："
                            + localMD5);
                File realPatchFile = new File(realPatchFilePath);
                //文件存在时才校验md5
                if (realPatchFile != null && realPatchFile.exists() && realPatchFile.isFile()) {
                    // An empty local or server digest returns the default 3 at once, so the silent
                    // prompt is never offered without a comparable hash.
                    if (StringUtils.isEmpty(localMD5) || StringUtils.isEmpty(fullMd5)) {
                        LoggerFactory.getTraceLogger()
                            .debug(
                                "UPDATE",
                                "静默下载或者已经下载好的文件检测，本地 md5或服务端给的fullmd5为空");
                        return result;
                    }
                    //验证Md5
                    boolean flag = StringUtils.equalsIgnoreCase(fullMd5, localMD5);
                    if (flag) {
                        result = 2;
                    } else {
                        LoggerFactory.getTraceLogger().debug("UPDATE",
                            "静默下载或者已经下载好的文件检测，apk文件MD5校验失败！");
                    }
                }
            } else {
                LoggerFactory.getTraceLogger().debug("UPDATE",
                    "弹框前校验，该渠道在黑名单，不弹静默提示框");
            }

        } catch (Throwable ex) {
            LoggerFactory.getTraceLogger().error("UPDATE",
                "checkSilentUpdateState error ", ex);
        }
        return result;
    }

    /** 处理升级响应 */
    private void handleUpgradeResult(ClientUpgradeResWrap clientUpgradeResWrap) {
        // A wrap without a response ends the method with nothing cached, so updateImmediately will
        // find no new entry.
        if (clientUpgradeResWrap.clientUpgradeRes == null) {
            return;
        }
        boolean isConformPopDialogCondition = false;
        ClientUpgradeRes versionUpdateCheck = clientUpgradeResWrap.clientUpgradeRes;
        // resultStatus is unboxed with intValue(), so it must be non-null; a null Integer throws
        // NullPointerException, which this method does not catch. Status 201 leaves
        // isConformPopDialogCondition false.
        if (versionUpdateCheck == null
            || versionUpdateCheck.resultStatus.intValue() == 201) {
            //无需更新
        } else {
            // 单次提醒在有效期内不再弹框
            boolean isInSingleRemindInterval = false;
            // Only status 202 is limited by the single-remind window. Every other non-201 status
            // goes straight to the download-in-progress check.
            if (versionUpdateCheck.resultStatus.intValue() != 202) {
                LoggerFactory.getTraceLogger().info("UPDATE",
                    "versionUpdateCheck.resultStatus != 202");
            } else {
                long lastSingleUpgradeTime = AuthUtil.getLastSingleUpgradeTime();
                long popDialogInterval = System.currentTimeMillis() - lastSingleUpgradeTime;
                // 604,800,000 ms is 7 × 24 × 3600 × 1000, seven days, used when the server sends
                // no positive validity.
                long upgradeValidTime = 604800000L;
                if (versionUpdateCheck.upgradeValidTime > 0) {
                    // The server value is in minutes. For example, 1440 becomes 1440 × 60 × 1000 =
                    // 86,400,000 ms. If the last single-remind popup was 2 hours ago, the interval
                    // is 7,200,000 ms. Since 7,200,000 < 86,400,000, the response is inside the
                    // window and is not cached.
                    upgradeValidTime = versionUpdateCheck.upgradeValidTime * 60 * 1000;
                }
                LoggerFactory.getTraceLogger().debug("UPDATE",
                    "popDialogInterval:" + popDialogInterval + ": upgradeValidTime" + upgradeValidTime);
                isInSingleRemindInterval = popDialogInterval < upgradeValidTime;
            }
            if (!isInSingleRemindInterval) {
                // Reached for non-202 statuses or for a 202 outside its window. The response is
                // cached only if no fresh download is in progress.
                isConformPopDialogCondition = isUpdatingAndUpdateStateTimeReasonable();
            }
        }

        if (isConformPopDialogCondition) {
            // The wrap keeps its dataSourceType so updateImmediately can decide whether the
            // sync-only checks apply. The raw response under the error key backs
            // handleRetryDownload and the MD5 retry dialog.
            cacheManager.getMemCacheService().put(null, null,
                "about_update_info_cache_key", clientUpgradeResWrap);
            cacheManager.getMemCacheService().put(null, null,
                "update_info_cache_on_error_key", clientUpgradeResWrap.clientUpgradeRes);
            UpdateAlertHelper.getInstance(getMicroApplicationContext()).init();// 弹框前初始化State
            // Also passes the response to UpgradeSilentManager, so silent-download data follows
            // the same caching decision.
            updateUpgradeInfoCacheForSilent(clientUpgradeResWrap.clientUpgradeRes);
        }
    }

    /**
     * Returns true when nothing is downloading, or when the flagged download began at least
     * updateTimeout ago; in that stale case it also clears updating. Example: updating is true and
     * the download started one hour ago. Then 3,600,000 < 21,600,000, so is becomes true and the
     * method returns false, blocking the cache write in handleUpgradeResult.
     */
    private boolean isUpdatingAndUpdateStateTimeReasonable() {
        boolean is = false;
        LoggerFactory.getTraceLogger().info("UPDATE",
            "isUpdatingAndUpdateStateTimeReasonable() mIsUpdating: " + updating);
        if (updating) {
            long consumeUpdateTime = System.currentTimeMillis() - updateStartTime;
            if (consumeUpdateTime < updateTimeout) {
                is = true;
            } else {
                // Clearing the stale flag here also lets a later update() call start a fresh
                // download instead of logging that one is running.
                updating = false;
                is = false;
            }
        }
        // The inversion makes the return value mean "no recent download in progress", which is
        // what handleUpgradeResult needs as its pop-up condition.
        return is == false;
    }

    // MD5校验失败回调函数
    final void onDownloadMd5Failed(final boolean isForceUpgrade, final String upgradeVersion) {
        // 用户行为-下载完成后md5校验失败
        AuthUtil.recordDownloadMd5Failed();
        // The count is read after recordDownloadMd5Failed has already incremented it, so the
        // logged value includes this failure.
        Map<String, String> experInfo = new HashMap<String, String>();
        experInfo.put("upgrade_download_md5_fail_count",
            String.valueOf(AuthUtil.getDownloadMd5FailedCount()));
        experInfo.put("newversion", upgradeVersion);
        LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "download_md5_failed",
            "UPGRADE-DOWNLOAD-MD5-FAILED-0323", "", experInfo);

        // checkDownloadedPackage calls this from the URGENT executor or the update() task, so the
        // dialog is built on the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoggerFactory.getTraceLogger().info("UPDATE", "提示(MD5校验失败导致的)升级失败!");
                try {
                    // If the top-activity reference is null, the chained get() throws, and the
                    // catch below only logs, so no retry dialog appears.
                    Activity topActivity = getMicroApplicationContext().getTopActivity()
                        .get();
                    UpdateRetryDialog.Builder errorBuilder = new UpdateRetryDialog.Builder(
                        topActivity);
                    errorBuilder.setTitle(ResourcesUtil.getString(R.string.retry_download_title));
                    errorBuilder.setMessage(ResourcesUtil.getString(R.string.upgrade_download_failed));

                    errorBuilder.setPositiveButton(ResourcesUtil.getString(R.string.retry_download),
                        new OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retrying reads the response stored under the error key; if that
                                // entry has been removed, handleRetryDownload falls back to its
                                // no-cache message.
                                handleRetryDownload(true, isForceUpgrade);
                                logInstallFailed("redown");
                            }
                        });
                    // A forced upgrade gets no cancel button, so the only way out of this dialog
                    // is to retry.
                    if (!isForceUpgrade) {
                        errorBuilder.setNegativeButton(ResourcesUtil.getString(R.string.update_cancel),
                            new OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The cancel path calls later() on a listener built from the
                                    // cached response, then removes the error-key entry.
                                    handleRetryDownload(false, isForceUpgrade);
                                    logInstallFailed("cancel");
                                }
                            });
                    }
                    // The OPENPAGE behaviour log is written only after show() returns without
                    // throwing.
                    errorBuilder.show();
                    // 用户行为-MD5校验引发的更新失败重试弹框
                    LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.OPENPAGE, "redownload",
                        "UC-SECURITY-150925-01", "", "newversion",
                        upgradeVersion);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().info("UPDATE", "提示升级失败时崩溃！");
                    LoggerFactory.getTraceLogger().error("UPDATE", e);
                }
            }
        });
    }

    /**
     * Builds the silent-install prompt for a package that checkSilentUpdateState has already
     * verified on disk. Confirming installs from the local file without any download. Showing it
     * ends the silentUpdate_Bombox_Time phase started in updateImmediately and commits the
     * NORMAL_UPDATE record.
     */
    private void showSilentUpdateDialog(final ClientUpgradeRes clientUpgradeRes, Activity topActivity) {
        try {
            String title = ResourcesUtil.getString(R.string.silent_update_find_new_version);
            String msg = ResourcesUtil.getString(R.string.silent_update_install);
            String confirmBtnText = msg.toString();
            msg = ResourcesUtil.getString(R.string.silent_update_next_time);
            String cancelBtnText = msg.toString();
            String content = clientUpgradeRes.guideMemo;
            if (TextUtils.isEmpty(content)) {
                content = "";
            } else {
                // The Java literal is the regex \\n, which matches a backslash followed by n.
                // Server text such as "line1\nline2", with those two characters, becomes two real
                // lines.
                content = content.replaceAll("\\\\n", "\n");
            }
            // Returning true consumes every key event, back included, so the dialog can only be
            // closed through its buttons.
            OnKeyListener onKeyListener = new OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // 返回值true是不让退出弹出框，false是让退出弹出框。截获后退按键
                    return true;
                }
            };

            SilentUpdateDialogListener.SilentInstallListener listener = new SilentUpdateDialogListener.SilentInstallListener() {

                @Override
                public void clickSilentInstall() {
                    // 用户行为-点击安装，记录当前版本，打点调用installApk时记录新版本
                    String upgradeVersion = clientUpgradeRes.upgradeVersion;
                    // The path is derived from the version the same way checkSilentUpdateState
                    // did, so it points at the file whose MD5 was already matched. Type 11 tags
                    // the install as silent in installApk.
                    String realPatchFilePath = UpdatePackageManager.getInstance().getUpgradeApkFilePath(
                        upgradeVersion);
                    installApk(realPatchFilePath, upgradeVersion, 11);

                }
            };
            // One SilentUpdateDialogListener instance is passed for both the confirm and cancel
            // buttons.
            DialogInterface.OnClickListener listener1 = new SilentUpdateDialogListener(
                clientUpgradeRes, UpdateServicesImpl.this, listener);

            // This overload passes a null bundle, so alert records the pop-up time for this
            // dialog.
            alert(topActivity, title, content, confirmBtnText, listener1, cancelBtnText, listener1,
                onKeyListener, false);
            MainLinkRecorder.getInstance().endLinkRecordPhase("NORMAL_UPDATE",
                "silentUpdate_Bombox_Time");
            MainLinkRecorder.getInstance().commitLinkRecord("NORMAL_UPDATE");

            //静默升级弹框监控
            LoggerUtils.writeUpdateMonitorLog("SILENT-UPGRADE",
                "HomeSilentUpgrade.show", "160201-01",
                "newversion", clientUpgradeRes.upgradeVersion);

            LoggerFactory.getTraceLogger().info("UPDATE", "静默弹框");
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("UPDATE", "静默弹框异常", e);
            // Resetting the reference keeps a half-built dialog from making updateImmediately
            // think a prompt is still showing.
            updateDialog = null;
        }
    }

    /**
     * Stops a running silent download of the same URL and version, so the normal download that
     * follows does not compete with it for the same package.
     */
    private void cancelSilentDownloadForNormal(String upgradeUrl, String version) {
        // 如果正在静默下载，cancel掉当前下载任务
        LoggerFactory.getTraceLogger().debug("UPDATE",
            "普通下载前，校验是否在静默下载，如果在静默下载，则先cancel掉静默下载任务");
        if (UpgradeSilentManager.isSilentDownloading(upgradeUrl, version)) {
            LoggerFactory.getTraceLogger().debug("UPDATE",
                "普通下载前，检测到静默正在下载中，cancel掉静默任务");
            UpgradeSilentManager.stopSilentDownload(upgradeUrl, version);
        }
    }

    /**
     * Queues the package with the external download manager and attaches a callback. The callback
     * drives the updating flag, verifies and installs on success, and offers retries on failure.
     * The NORMAL_UPDATE record is started here and closed in onFinish.
     */
    private void startNormalDownload(final String upgradeUrl, final String upgradeMd5,
                                     final boolean isForceUpgrade,
                                     final String upgradeVersion) {
        final MicroApplicationContext microApplicationContext = getMicroApplicationContext();
        // 下载安装包
        ExternalDownloadManager externalDownloadManager = (ExternalDownloadManager) microApplicationContext
            .getExtServiceByInterface(ExternalDownloadManager.class.getName());
        DownloadCallback downloadCallback = new DownloadCallback() {

            @Override
            public void onPrepare(DownloadRequest request) {
                // onPrepare is the only place updateStartTime is set, so the six-hour timeout
                // counts from here.
                updating = true;
                updateStartTime = System.currentTimeMillis();
            }

            @Override
            public void onProgress(DownloadRequest request, int progress) {
                updating = true;
            }

            @Override
            public void onFinish(DownloadRequest request, final String savePath) {
                // 连接与启动性能测试
                final long normalUpdateSuccessTime = MainLinkRecorder.getInstance()
                    .endLinkRecordPhase("NORMAL_UPDATE",
                        "normalUpdate_UpdateSuccess_Time");
                MainLinkRecorder.getInstance().commitLinkRecord("NORMAL_UPDATE");

                // 用户行为-升级下载成功后记录下载耗时
                Map<String, String> experInfo = new HashMap<String, String>();
                experInfo.put("upgrade_download_time_consume",
                    String.valueOf(normalUpdateSuccessTime));
                experInfo.put("newversion", upgradeVersion);
                LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT,
                    "download_consume_time",
                    "UPGRADE-DOWNLOAD-TIME-CONSUME-0323", "", experInfo);

                // The flag is cleared before verification runs, so isUpdating already reports
                // false while the MD5 is being computed.
                updating = false;
                TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication
                    .getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName());
                // Hashing a whole APK is moved off the callback thread onto the URGENT executor.
                taskScheduleService.acquireExecutor(ScheduleType.URGENT).execute(new Runnable() {
                    @Override
                    public void run() {
                        if (checkDownloadedPackage(savePath, upgradeMd5, isForceUpgrade,
                            upgradeVersion)) {
                            // 重置下载失败计数器
                            AuthUtil.reInitDownloadFailedCount();
                            AuthUtil.reInitDownloadMd5Failed();
                            // 22 tags a normal install and 33 a forced one; installApk maps these
                            // codes to monitor log tags.
                            int updateType = 22;
                            if (isForceUpgrade) {
                                updateType = 33;
                            }
                            installApk(savePath, upgradeVersion, updateType);
                            // For a forced upgrade the process exits right after the installer
                            // intent is sent, so nothing after this call runs in that case.
                            exitAppIfNeeded(isForceUpgrade, microApplicationContext);
                        }
                        // The progress dialog is dismissed whether or not the package passed the
                        // check.
                        dismissProgressDialog(microApplicationContext);

                    }
                });
                LoggerFactory.getTraceLogger().info("UPDATE",
                    "在线下载onFinish，setDoSilentDownload true");
            }

            @Override
            public void onFailed(DownloadRequest request, int reason, String description) {
                // The failure counter is incremented before its value is logged, so the log
                // includes this failure.
                updating = false;
                // 用户行为-升级下载失败
                AuthUtil.recordDownloadFailed();
                Map<String, String> experInfo = new HashMap<String, String>();
                experInfo.put("upgrade_download_fail_count",
                    String.valueOf(AuthUtil.getDownloadFailedCount()));
                experInfo.put("newversion", upgradeVersion);
                LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "download_failed",
                    "UPGRADE-DOWNLOAD-FAILED-0323", String.valueOf(reason),
                    experInfo);
                LoggerFactory.getTraceLogger().info("UPDATE",
                    "在线下载onFailed，setDoSilentDownload true");

                // Forced upgrades wait 4500 ms on the main looper before closing the progress
                // dialog and showing the non-cancelable retry dialog. Optional upgrades just close
                // the progress dialog.
                if (isForceUpgrade) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            dismissProgressDialog(microApplicationContext);
                            showForceRetryDialog(isForceUpgrade, upgradeVersion);
                        }
                    }, 4500);
                } else {
                    dismissProgressDialog(microApplicationContext);
                }

            }

            @Override
            public void onCancel(DownloadRequest request) {
                updating = false;
                // 用户行为-用户直接取消下载
                LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT,
                    "download_canceled", "UPGRADE-DOWNLOAD-CANCELED-161014", "", "newversion",
                    upgradeVersion);
                // Cancelling a forced download exits the application, because the old version may
                // not stay in use.
                exitAppIfNeeded(isForceUpgrade, microApplicationContext);
                LoggerFactory.getTraceLogger().info("UPDATE",
                    "在线下载onCancel，setDoSilentDownload true");
            }
        };

        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.setAppId(null);
        downloadRequest.setDescription(ResourcesUtil.getString(R.string.client_update_desc));
        downloadRequest.setDownloadUrl(upgradeUrl);
        LoggerFactory.getTraceLogger().info("UPDATE",
            "nomalUpdate  upgradeVersion = " + upgradeVersion);
        String fileName = UpdatePackageManager.getInstance().getUpgradeApkFileName(upgradeVersion);
        // When the version or the derived name is empty, a fixed fallback name is used, so all
        // such downloads share one file name.
        if (TextUtils.isEmpty(upgradeVersion) || TextUtils.isEmpty(fileName)) {
            fileName = "client0000_Alipay.apk";
        }
        downloadRequest.setFileName(fileName);
        // The download runs with a visible progress notification.
        downloadRequest.setShowRunningNotification(true);
        downloadRequest.setTitle(ResourcesUtil.getString(R.string.alipay_wallet));
        externalDownloadManager.addDownload(downloadRequest, downloadCallback);
        // 连接与启动性能测试
        MainLinkRecorder.getInstance().initLinkRecord("NORMAL_UPDATE");
        // The phase is started after the request is queued and ended in onFinish, where its
        // duration is reported.
        MainLinkRecorder.getInstance().startLinkRecordPhase("NORMAL_UPDATE",
            "normalUpdate_UpdateSuccess_Time");
    }

    /**
     * Only asks the context to dismiss when a live top activity exists. Any throwable is
     * downgraded to a warning, so closing the dialog never breaks the download callbacks.
     */
    private void dismissProgressDialog(MicroApplicationContext microApplicationContext) {
        // 尝试关闭更新提示的对话框
        try {
            if (microApplicationContext.getTopActivity() != null
                && microApplicationContext.getTopActivity().get() != null) {
                microApplicationContext.dismissProgressDialog();
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("UPDATE", e.getMessage());
        }
    }

    // 强制升级下载失败时，弹出重试窗
    private void showForceRetryDialog(final boolean isForceUpgrade, final String upgradeVersion) {
        // Does nothing for optional upgrades; onFailed only calls this when isForceUpgrade is
        // true.
        if (isForceUpgrade) {
            LoggerFactory.getTraceLogger().info("UPDATE", "强升下载失败!");
            try {
                Activity topActivity = getMicroApplicationContext().getTopActivity().get();
                UpdateRetryDialog.Builder errorBuilder = new UpdateRetryDialog.Builder(topActivity);
                errorBuilder.setTitle(ResourcesUtil.getString(R.string.retry_download_title));
                errorBuilder.setMessage(ResourcesUtil.getString(R.string.upgrade_download_failed));
                // Non-cancelable with a single retry button, so the user cannot leave a failed
                // forced download except by retrying.
                errorBuilder.setCancelable(false);

                errorBuilder.setPositiveButton(ResourcesUtil.getString(R.string.retry_download),
                    new OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handleRetryDownload(true, true);
                            logInstallFailed("force_redown");
                        }
                    });

                errorBuilder.show();
                // 用户行为-重试弹框
                LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.OPENPAGE, "redownload",
                    "FORCE-DOWNLOAD-FAILED-160720", "", "newversion",
                    upgradeVersion);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger()
                    .error("UPDATE", "提示升级失败时崩溃！", e);
            }
        }
    }

    /**
     * Uses the response cached under the error key. When the entry exists, it either restarts the
     * download or defers through UpdateDialogListener. When it is missing, a forced upgrade gets
     * an exit-only dialog and an optional one gets a toast, and the missing cache is logged.
     */
    private void handleRetryDownload(boolean needRetry, final boolean isForceUpgrade) {
        GenericMemCacheService cacheService = cacheManager.getMemCacheService();
        ClientUpgradeRes cacheRes = (ClientUpgradeRes) cacheService.get(null,
            "update_info_cache_on_error_key");
        if (cacheRes != null) {
            UpdateDialogListener listener = new UpdateDialogListener(cacheRes,
                UpdateServicesImpl.this);
            if (needRetry) {
                listener.startDownload();
            } else {
                listener.later();
                // Deferring drops the cached response, so a later retry without a fresh response
                // takes the no-cache branch.
                cacheManager.getMemCacheService().remove("update_info_cache_on_error_key");
            }
        } else {
            // Without a cached response there is nothing to download, so a forced upgrade offers
            // only exiting the app.
            if (isForceUpgrade) {
                try {
                    Activity topActivity = getMicroApplicationContext().getTopActivity()
                        .get();
                    UpdateRetryDialog.Builder errorBuilder = new UpdateRetryDialog.Builder(
                        topActivity);
                    errorBuilder.setTitle(ResourcesUtil
                        .getString(R.string.update_fail_retry_title));
                    errorBuilder.setMessage(ResourcesUtil.getString(R.string.update_fail_retry));
                    errorBuilder.setPositiveButton(
                        ResourcesUtil.getString(R.string.exit_wallet), new OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // isForceUpgrade is true in this branch, so exitAppIfNeeded always
                                // ends the process here.
                                exitAppIfNeeded(isForceUpgrade, getMicroApplicationContext());
                            }
                        });
                    errorBuilder.show();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().info("UPDATE",
                        "提示升级失败时崩溃！");
                    LoggerFactory.getTraceLogger().error("UPDATE", e);
                }
            } else {
                LoggerFactory.getTraceLogger().info(
                    "UPDATE",
                    "重试下载，非强升，updateRes 为空 或者 UpdateUtils.getMainActivity()为false");
                getMicroApplicationContext().Toast(
                    ResourcesUtil.getString(R.string.update_fail_retry), Toast.LENGTH_SHORT);
            }

            // 用户行为-未找到缓存
            LoggerUtils.writeUpdateBehaviorLog("AccountSecurity", 2,
                UserBehaviorIdEnum.EVENT, "nocache",
                "UC-SECURITY-150926-01",
                String.valueOf(isForceUpgrade));
        }
    }

    /**
     * Writes the failinstall behaviour event with the chosen option, such as redown, cancel or
     * force_redown.
     */
    private void logInstallFailed(String option) {
        // 用户行为-安装失败
        LoggerUtils.writeUpdateBehaviorLog("AccountSecurity", 1,
            UserBehaviorIdEnum.EVENT, "failinstall", "UC-SECURITY-150925-02", option);
    }

    /**
     * Normal two-button prompt. Both buttons share one UpdateDialogListener and the back key is
     * blocked. Showing the dialog ends the normalUpdate_Bombox_Time phase and commits the record.
     */
    private void showNormalUpdateDialog(final ClientUpgradeRes clientUpgradeRes, Activity context) {
        try {
            String title = ResourcesUtil.getString(R.string.about_update_find_new_version);

            String msg = ResourcesUtil.getString(R.string.about_update_now);
            String confirmBtnText = msg.toString();
            msg = ResourcesUtil.getString(R.string.about_update_next_time_to_choice);
            String cancelBtnText = msg.toString();

            String content = clientUpgradeRes.guideMemo;
            if (TextUtils.isEmpty(content)) {
                content = "";
            } else {
                content = content.replaceAll("\\\\n", "\n");
            }

            OnKeyListener onKeyListener = new OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // 返回值true是不让退出弹出框，false是让退出弹出框。截获后退按键
                    return true;
                }
            };
            DialogInterface.OnClickListener listener = new UpdateDialogListener(clientUpgradeRes,
                UpdateServicesImpl.this);
            alert(context, title, content, confirmBtnText, listener, cancelBtnText, listener,
                onKeyListener, false);
            // Ends the phase started in updateImmediately, measuring the time from deciding to
            // prompt until the dialog is shown.
            MainLinkRecorder.getInstance().endLinkRecordPhase("NORMAL_UPDATE",
                "normalUpdate_Bombox_Time");
            MainLinkRecorder.getInstance().commitLinkRecord("NORMAL_UPDATE");
            // 用户行为-弹框提示升级
            LoggerUtils.writeUpdateBehaviorLog("AccountSecurity", 1,
                UserBehaviorIdEnum.OPENPAGE, "upgrade",
                "MM-0104-1", "show",
                "remindUpgradeView", "newversion",
                clientUpgradeRes.upgradeVersion);
            LoggerFactory.getTraceLogger().info("UPDATE", "普通弹框 ，setDoSilentDownload false");
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("UPDATE",
                "普通弹框异常 setDoSilentDownload true", e);
            updateDialog = null;
        }
    }

    /**
     * Forced prompt with a single confirm button, not cancelable and with the back key consumed.
     * The 7-argument alert overload passes no cancel button or bundle, so the pop-up time is
     * recorded.
     */
    private void showForceUpdateDialog(final ClientUpgradeRes clientUpgradeRes, Activity context) {
        try {
            String title = ResourcesUtil.getString(R.string.about_update_find_new_version);
            String msg = ResourcesUtil.getString(R.string.about_update_now);
            String confirmBtnText = msg.toString();
            String content = clientUpgradeRes.guideMemo;
            if (TextUtils.isEmpty(content)) {
                content = "";
            } else {
                content = content.replaceAll("\\\\n", "\n");
            }

            OnClickListener listener = new UpdateDialogListener(clientUpgradeRes,
                UpdateServicesImpl.this);
            // 截获后退按键
            OnKeyListener onKeyListener = new OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // 返回值true是不让退出弹出框，false是让退出弹出框。截获后退按键
                    return true;
                }
            };
            alert(context, title, content, confirmBtnText, listener, onKeyListener, false);
            // 用户行为-登陆后提示强升
            LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.OPENPAGE,
                "ForceUpgradeAfterLogin.show", "UC-QZSJ-160201-01",
                "", "newversion", clientUpgradeRes.upgradeVersion);
            LoggerFactory.getTraceLogger().info("UPDATE",
                "强制升级弹框 ，sync版本后可以走到这里，setDoSilentDownload false");
        } catch (Throwable e) {
            updateDialog = null;
            LoggerFactory.getTraceLogger().error("UPDATE",
                "强制升级弹框异常，sync版本后可以走到这里 setDoSilentDownload true", e);
        }
    }

    /**
     * A null path does nothing at all. Otherwise it tags the install (22 normal, 11 silent, 33
     * forced; any other code keeps the normal tag). It records the current and target versions and
     * clears the retry cache and silent upgrade info. It then hands the file to the system package
     * installer.
     */
    private void installApk(String savePath, String upgradeVersion, int updateType) {
        if (savePath != null) {

            // 用户行为-监控点击安装
            String installType = "UPGRADE-NORMAL-160323";
            if (22 == updateType) {
                installType = "UPGRADE-NORMAL-160323";
            } else if (11 == updateType) {
                installType = "UPGRADE-SILENT-160323";
            } else if (33 == updateType) {
                installType = "UPGRADE-FORCE-160323";
            }
            Map<String, String> experInfo = new HashMap<String, String>();
            experInfo.put("newversion", upgradeVersion);
            LoggerUtils.writeUpdateMonitorLog("UPGRADE-CLICK-INSTALL-160216-001",
                installType, "UpgradeClickInstall", experInfo);
            // The version running at click time is stored only when non-empty, so an unknown
            // version never overwrites an earlier record.
            String curVersion = AppInfo.getInstance().getmProductVersion();
            if (!TextUtils.isEmpty(curVersion))
                AuthUtil.setClickInstallCurrentVersion(curVersion);
            if (!TextUtils.isEmpty(upgradeVersion))
                AuthUtil.setClickUpgradeTargetVersion(upgradeVersion, updateType);
            // The retry cache is dropped before the installer starts, so a later retry does not
            // re-offer a package that was already installed.
            cacheManager.getMemCacheService().remove("update_info_cache_on_error_key");

            // 点击安装后删除静默升级信息
            removeUpgradeInfoCacheForSilent();

            Intent install = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an Activity.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String fileUriStr = "file://" + savePath;
            install.setDataAndType(Uri.parse(fileUriStr), "application/vnd.android.package-archive");
            AlipayApplication.getInstance().getApplicationContext().startActivity(install);

        }
    }

    /**
     * Returns true without hashing unless the UPDATE_CHECK_MD5 switch is YES. When checking is on,
     * an empty digest or a mismatch posts the MD5 retry dialog and returns false; only a mismatch
     * also deletes the file.
     */
    private boolean checkDownloadedPackage(String realPatchFilePath, String fullMd5,
                                           boolean isForceUpgrade, String upgradeVersion) {
        boolean result = true;
        // 访问配置服务获取开关配置
        ConfigService configService = (ConfigService) AlipayApplication.getInstance()
            .getMicroApplicationContext()
            .findServiceByInterface(ConfigService.class.getName());
        String cfgStatus = configService.getConfig("UPDATE_CHECK_MD5");
        // equalsIgnoreCase with a null config returns false, so a missing switch disables the MD5
        // check and every package is accepted.
        if (!"YES".equalsIgnoreCase(cfgStatus)) {
            LoggerFactory.getTraceLogger().info("UPDATE",
                "升级MD5校验的开关值为：" + cfgStatus + " ，不做MD5校验");
        } else {

            // 计算MD5
            String localMD5 = MD5Util.getFileMD5String(new File(realPatchFilePath));
            LoggerFactory.getTraceLogger().error("UPDATE",
                "服务端下发的md5：" + fullMd5 + ", 下载到的文件的md5：" + localMD5);
            // 验证md5 是否一致
            if (StringUtils.isEmpty(localMD5) || StringUtils.isEmpty(fullMd5)) {
                // With an empty digest the file is kept on disk; only the mismatch branch below
                // deletes it.
                LoggerFactory.getTraceLogger().info("UPDATE", "存在为空的MD5！无法安装");
                onDownloadMd5Failed(isForceUpgrade, upgradeVersion);
                result = false;
            } else {
                boolean flag = StringUtils.equalsIgnoreCase(fullMd5, localMD5);
                if (!flag) {
                    LoggerFactory.getTraceLogger().error("UPDATE", "apk文件MD5校验失败！");
                    onDownloadMd5Failed(isForceUpgrade, upgradeVersion);
                    // Deleting the mismatched file stops update() from finding and reusing it on
                    // the next attempt.
                    UpdatePackageManager.getInstance().deletePackageFile(realPatchFilePath);
                    result = false;
                } else {
                    LoggerFactory.getTraceLogger().info("UPDATE",
                        "apk文件的MD5校验通过，启动安装");
                }
            }
        }
        return result;
    }

    /**
     * For forced upgrades, the framework context exits and then System.exit(0) ends the JVM
     * process, so callers should do their last work before calling this.
     */
    private void exitAppIfNeeded(boolean isForceUpgrade, MicroApplicationContext microApplicationContext) {
        //强制升级时直接退出钱包
        if (isForceUpgrade) {
            microApplicationContext.exit();
            // System.exit does not return, so nothing after this line runs for a forced upgrade.
            System.exit(0);
        }
    }

    /**
     * 判断渠道号是否包含在升级渠道列表
     * @param channelId 当前渠道号
     * @param upgradeSlientChannel 渠道号列表
     * @param intervalChar 分隔符
     */
    public static boolean isHaveCurrentChannelId(String channelId, String upgradeSlientChannel,
                                                 String intervalChar) {
        // Splits the list and compares each entry to channelId ignoring case. For example, "a,b,c"
        // split on "," with channel "B" gives true. An empty list returns false. A null channelId
        // never matches, and a null separator throws inside the try, which is logged, so false is
        // returned.
        boolean is = false;
        try {
            if (!TextUtils.isEmpty(upgradeSlientChannel)) {
                // String.split treats intervalChar as a regular expression, so a separator such as
                // "|" or "." must be escaped by the caller.
                String[] channelIdArray = upgradeSlientChannel.split(intervalChar);
                if (channelIdArray != null && channelIdArray.length > 0) {
                    for (String channel : channelIdArray) {
                        // The loop keeps going after a match; the result stays true once set.
                        if (channel.equalsIgnoreCase(channelId)) {
                            is = true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("UPDATE", e.getMessage());
        }
        LoggerFactory.getTraceLogger().info("UPDATE",
            "isHaveCurrentChannelId is " + is);
        return is;
    }

    /**
     * Single-button form: passes null cancel text and listener and no bundle.
     */
    @Override
    public void alert(Context c, String title, String message, String buttonText,
                      DialogInterface.OnClickListener confirm, DialogInterface.OnKeyListener listener, boolean isCancelable) {
        this.alert(c, title, message, buttonText, confirm, null, null, listener, isCancelable,
            null);
    }

    /**
     * Two-button form without a bundle, so the pop-up time is always recorded.
     */
    @Override
    public void alert(Context c, String title, String message, String buttonText,
                      OnClickListener confirm, String cancelButtonText, OnClickListener cancel,
                      DialogInterface.OnKeyListener listener, boolean isCancelable) {
        this.alert(c, title, message, buttonText, confirm, cancelButtonText, cancel, listener,
            isCancelable, null);
    }

    /**
     * Builds and shows an UpdateCommonDialog and keeps it in updateDialog. It then records the
     * current time as the last upgrade pop-up unless the bundle marks the request as coming from
     * the about-page check.
     */
    @Override
    public void alert(Context c, String title, String message, String buttonText,
                      OnClickListener confirm, String cancelButtonText, OnClickListener cancel,
                      OnKeyListener listener, boolean isCancelable, Bundle bundle) {
        UpdateCommonDialog.Builder builder = new UpdateCommonDialog.Builder(c);

        builder.setCancelable(isCancelable);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setOnKeyListener(listener);
        builder.setPositiveButton(buttonText, confirm);
        builder.setNegativeButton(cancelButtonText, cancel);

        // show() returns the dialog, whose isShowing() updateImmediately later checks.
        updateDialog = builder.show();

        // Only an explicit "upgrade_from_about_check" origin skips the timestamp; a null bundle or
        // any other origin records it.
        if (bundle != null
            && "upgrade_from_about_check".equals(bundle
                .getString("upgrade_dialog_from_where"))) {
            LoggerFactory.getTraceLogger().debug("UPDATE",
                "由关于页检测升级触发弹框，不设置静默期");
        } else {
            UpdateUtils.setPopUpgradeDialogTime(System.currentTimeMillis());
        }
    }

    @Override
    public boolean isUpdating() {
        // Reports the flag as last set; a stale flag is only cleared when
        // isUpdatingAndUpdateStateTimeReasonable runs.
        return this.updating;
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        // All cache access depends on this lookup, so callers must not use the cache-backed
        // methods before onCreate.
        cacheManager = (CacheManagerService) getMicroApplicationContext().findServiceByInterface(
            CacheManagerService.class.getName());
    }

    @Override
    protected void onDestroy(Bundle paramBundle) {

    }

    @Override
    public void reInitUpdateDialog() {
        // 把dialog初始化为空
        LoggerFactory.getTraceLogger().debug("UPDATE", "reInitDialogState");
        // Only drops the reference and does not dismiss a dialog that may still be on screen.
        updateDialog = null;
    }

    @Override
    public void removeUpgradeInfoCacheForSilent() {
        LoggerFactory.getTraceLogger().info("UPDATE", "删除静默升级信息");
        // Delegates to UpgradeSilentManager; installApk calls this after the install click.
        UpgradeSilentManager.removeUpgradeInfoForSilent();
    }

    @Override
    public void update(final UpdateInfo updateInfo) {
        // Responses from login are tagged "upgrade_from_login", so updateImmediately skips the
        // interval, network and user checks for them.
        ClientUpgradeRes clientUpgradeRes = UpdateUtils.convert(updateInfo);
        ClientUpgradeResWrap clientUpgradeResWrap = new ClientUpgradeResWrap();
        clientUpgradeResWrap.clientUpgradeRes = clientUpgradeRes;
        clientUpgradeResWrap.dataSourceType = "upgrade_from_login";
        handleUpgradeResult(clientUpgradeResWrap);
    }

    @Override
    public void update(final UpgradeSyncInfo upgradeSyncInfo) {
        // Sync responses are tagged "upgrade_from_sync", so the interval, network and user checks
        // in updateImmediately apply.
        ClientUpgradeRes clientUpgradeRes = UpdateUtils.convert(upgradeSyncInfo);
        ClientUpgradeResWrap clientUpgradeResWrap = new ClientUpgradeResWrap();
        clientUpgradeResWrap.clientUpgradeRes = clientUpgradeRes;
        clientUpgradeResWrap.dataSourceType = "upgrade_from_sync";
        handleUpgradeResult(clientUpgradeResWrap);
    }

    /**
     * Runs on the URGENT executor. If a package for the bundle's "update_version" already exists
     * and passes checkDownloadedPackage, it is installed right away. Otherwise the main looper
     * starts a normal download, unless one is already flagged as running. A null bundle gives a
     * null version.
     */
    @Override
    public void update(final String upgradeUrl, final String upgradeMd5, final boolean isForceUpgrade,
                       final Bundle bundle) {

        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication
            .getInstance().getMicroApplicationContext()
            .findServiceByInterface(TaskScheduleService.class.getName());
        taskScheduleService.acquireExecutor(ScheduleType.URGENT).execute(new Runnable() {
            @Override
            public void run() {
                final String upgradeVersion = bundle != null ? bundle.getString("update_version") : null;
                try {
                    String realPatchFilePath = UpdatePackageManager.getInstance()
                        .getUpgradeApkFilePath(upgradeVersion);
                    // exists() and isFile() are tested first, so the MD5 is only computed when a
                    // regular file is present. If the check fails, control falls through to the
                    // download below.
                    File realPatchFile = new File(realPatchFilePath);//download dir
                    if (realPatchFile.exists() && realPatchFile.isFile()
                        && checkDownloadedPackage(realPatchFilePath, upgradeMd5, isForceUpgrade,
                            upgradeVersion)) {
                        // 用户行为-升级安装包复用次数
                        LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT,
                            "reuse_upgrade_package",
                            "UPGRADE-REUSE-DOWNLOAD-PACKAGE", "",
                            "newversion", upgradeVersion);
                        // 升级安装包已存在则直接进行安装
                        installApk(realPatchFilePath, upgradeVersion, isForceUpgrade ? 33 : 22);
                        // After installing a stored package, forced upgrades exit here, and the
                        // return skips the download branch.
                        exitAppIfNeeded(isForceUpgrade, getMicroApplicationContext());
                        return;
                    }

                } catch (Exception e) {
                    // Any exception while checking the stored package is logged and the method
                    // falls through to downloading.
                    LoggerFactory.getTraceLogger().debug("UPDATE",
                        "检查安装包是否完整异常");
                }

                // The updating check, the silent-download cancel and the download start run
                // together in one main-looper task.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A second call while a download is flagged is only logged; nothing is
                        // queued for later.
                        if (updating) {
                            LoggerFactory.getTraceLogger().error("UPDATE",
                                "正在更新中" + upgradeUrl);
                        } else {
                            if (TextUtils.isEmpty(upgradeUrl)) {
                                LoggerFactory.getTraceLogger().error("UPDATE",
                                    "下载新客户端路径错误：" + upgradeUrl);
                            }
                            LoggerFactory.getTraceLogger().info("UPDATE",
                                "下载新客户端：" + upgradeUrl);
                            // The silent download is cancelled first so the normal download does
                            // not compete with it for the same package.
                            cancelSilentDownloadForNormal(upgradeUrl, upgradeVersion);
                            startNormalDownload(upgradeUrl, upgradeMd5, isForceUpgrade,
                                upgradeVersion);
                        }
                    }
                });
            }
        });
    }

    /**
     * Accepts a ClientUpgradeRes as is or converts an UpdateInfo. Any other object, including
     * null, leaves the retry cache untouched. A match replaces the previous error-key entry.
     */
    @Override
    public void updateCacheJustForRetry(Object object) {
        LoggerFactory.getTraceLogger().info("UPDATE", "开始更新重试缓存");
        ClientUpgradeRes clientUpgradeRes = null;
        if (object instanceof ClientUpgradeRes) {
            clientUpgradeRes = (ClientUpgradeRes) object;
        } else if (object instanceof UpdateInfo) {
            clientUpgradeRes = UpdateUtils.convert((UpdateInfo) object);
        }

        if (clientUpgradeRes != null) {
            cacheManager.getMemCacheService().put(null, null, "update_info_cache_on_error_key",
                clientUpgradeRes);
            LoggerFactory.getTraceLogger().info("UPDATE", "成功更新了重试缓存");
        }
    }

    @Override
    public void updateImmediately(final Activity topActivity) {
        // The monitor is held for the whole method, including the trailing sleep, so concurrent
        // callers handle cached responses one at a time.
        synchronized (UpdateServicesImpl.this) {
            GenericMemCacheService cacheService = cacheManager.getMemCacheService();
            ClientUpgradeResWrap clientUpgradeResWrap = (ClientUpgradeResWrap) cacheService.get(
                null, "about_update_info_cache_key");
            // An empty cache means handleUpgradeResult has not accepted a response, or an earlier
            // call already consumed it.
            if (clientUpgradeResWrap == null) {
                LoggerFactory.getTraceLogger().debug("UPDATE", "updateImmediately updateResWrap == null");
                return;
            }

            if (clientUpgradeResWrap.clientUpgradeRes == null) {
                LoggerFactory.getTraceLogger().debug("UPDATE", "updateImmediately clientUpgradeRes == null");
                return;
            }

            // Starts true so non-sync sources, such as login, go straight to the dialog logic.
            boolean isConformPopDialogCondition = true;
            String dataSourceType = clientUpgradeResWrap.dataSourceType;
            LoggerFactory.getTraceLogger().debug("UPDATE",
                    "升级信息来源：" + dataSourceType);

            // Only sync-tagged responses, which include those from updateRpcRes, are filtered by
            // the pop-up interval, the network type and the user id.
            if ("upgrade_from_sync".equals(dataSourceType)) {
                boolean isInUpgradeInterval = UpdateUtils.isInUpgradeInterval();
                if (isInUpgradeInterval) {
                    isConformPopDialogCondition = false;
                    LoggerFactory.getTraceLogger().debug("UPDATE",
                            "updateImmediately() 在静默期内，不处理弹框逻辑isConformPopDialogCondition=false");
                } else {

                    //判断网络制式
                    ClientUpgradeRes clientUpgradeRes = clientUpgradeResWrap.clientUpgradeRes;
                    if (clientUpgradeRes != null && !UpdateUtils.checkNetWorkCondition(clientUpgradeRes.netType)) {
                        isConformPopDialogCondition = false;
                        LoggerFactory.getTraceLogger().debug("UPDATE",
                                "updateImmediately() 当前客户端网络类型不符合服务端下发的网络类型" +
                                        " isConformPopDialogCondition=false");
                    } else {
                        //判断userid
                        if (clientUpgradeRes != null && !UpdateUtils.checkUserIdCondition(clientUpgradeRes.userId)) {
                            // The response is meant for a different user, so it is not shown for
                            // the current one.
                            isConformPopDialogCondition = false;

                            LoggerFactory.getTraceLogger().debug("UPDATE",
                                    "updateImmediately() userid 不是同一个");
                        }
                        LoggerFactory.getTraceLogger().debug("UPDATE",
                                "updateImmediately() 符合条件isConformPopDialogCondition=" +
                                        isConformPopDialogCondition);
                    }
                }
            } else {
                LoggerFactory.getTraceLogger().debug("UPDATE",
                        "updateImmediately() 符合条件isConformPopDialogCondition=" +
                                isConformPopDialogCondition);
            }


            // Returning here leaves the cache entry in place, so a later call can still show it
            // once the conditions hold.
            if (!isConformPopDialogCondition) {
                LoggerFactory.getTraceLogger().debug("UPDATE",
                        "updateImmediately 不满足弹框条件 return");
                return;
            }

            if (clientUpgradeResWrap.clientUpgradeRes != null) {
                // If a dialog is already on screen, the pending response is dropped rather than
                // queued, so it will not pop up afterwards.
                if (updateDialog != null && updateDialog.isShowing()) {
                    cacheManager.getMemCacheService().remove("about_update_info_cache_key");
                    return;
                }
                final ClientUpgradeRes clientUpgradeRes = clientUpgradeResWrap.clientUpgradeRes;
                try {
                    // The target version is stored before any dialog is posted.
                    AuthUtil.setUpgradeVersion(clientUpgradeRes.upgradeVersion);
                    LoggerFactory.getTraceLogger().info("UPDATE",
                            "发现新版本:" + clientUpgradeRes.newestVersion + " resultStatus:"
                                    + clientUpgradeRes.resultStatus);

                    // 连接与启动性能测试
                    MainLinkRecorder.getInstance().initLinkRecord("NORMAL_UPDATE");
                    // Both the normal and silent phases are started because which dialog appears
                    // is decided later. showNormalUpdateDialog ends the normal phase and
                    // showSilentUpdateDialog the silent one.
                    MainLinkRecorder.getInstance().startLinkRecordPhase(
                            "NORMAL_UPDATE",
                            "normalUpdate_Bombox_Time");

                    // 链路性能测试 - 静默升级需要添加连接与启动性能测试
                    MainLinkRecorder.getInstance().initLinkRecord("NORMAL_UPDATE");
                    MainLinkRecorder.getInstance().startLinkRecordPhase(
                            "NORMAL_UPDATE",
                            "silentUpdate_Bombox_Time");

                    // The state is computed on the calling thread before posting, because it
                    // hashes the package file and should not run on the main looper.
                    final int state = checkSilentUpdateState(clientUpgradeRes);
                    Handler handler = new Handler(Looper.getMainLooper());
                    // 是否弹普通或静默升级框
                    boolean showUpdateDialog = false;
                    // Statuses 202 and 204 go to the normal or silent choice, and 203 and 206 to
                    // the forced dialog. Any other status posts nothing, and the cache entry
                    // stays.
                    switch (clientUpgradeRes.resultStatus.intValue()) {
                        case 202:// 单次提醒

                            LoggerFactory.getTraceLogger().debug("UPDATE",
                                    "updateImmediately:单次提醒类型");
                            showUpdateDialog = true;
                            break;
                        case 204:
                            showUpdateDialog = true;
                            break;
                        case 203:
                        case 206: // 强制升级
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    LoggerFactory.getTraceLogger().info(
                                            "UPDATE",
                                            "topActivity status: "
                                                    + (topActivity != null ? topActivity
                                                    .isFinishing() : "null"));
                                    // A missing or finishing activity returns before the cache
                                    // removal, so the response stays cached for a later call.
                                    if (topActivity == null || topActivity.isFinishing()) {
                                        return;
                                    }
                                    try {
                                        // The entry is removed before showing, so the same
                                        // response is not prompted twice; a failure after this
                                        // point does not restore it.
                                        cacheManager.getMemCacheService().remove(
                                                "about_update_info_cache_key");
                                        showForceUpdateDialog(clientUpgradeRes, topActivity);
                                    } catch (Throwable e) {
                                        updateDialog = null;
                                        LoggerFactory.getTraceLogger().error("UPDATE", e);
                                    }
                                }
                            });
                            break;
                        default:
                            break;
                    }
                    if (showUpdateDialog) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                LoggerFactory.getTraceLogger().info(
                                        "UPDATE",
                                        "topActivity: "
                                                + (topActivity != null ? (topActivity
                                                .getClass().getName()
                                                + " status: " + topActivity
                                                .isFinishing()) : "null"));
                                if (topActivity == null || topActivity.isFinishing()) {
                                    LoggerFactory.getTraceLogger().error("UPDATE",
                                            "topActivity == null || topActivity.isFinishing()");
                                    return;
                                }
                                try {
                                    cacheManager.getMemCacheService().remove(
                                            "about_update_info_cache_key");
                                    // State 2 means a verified local package, so the silent
                                    // install prompt is shown. Any state other than 1 or 2, such
                                    // as the default 3, shows the normal download prompt.
                                    if (1 == state) {
                                        LoggerFactory.getTraceLogger().info("UPDATE",
                                                "不弹任何框 ");
                                    } else if (2 == state) {
                                        showSilentUpdateDialog(clientUpgradeRes, topActivity);
                                    } else {
                                        showNormalUpdateDialog(clientUpgradeRes, topActivity);
                                    }
                                } catch (Throwable e) {
                                    updateDialog = null;
                                    LoggerFactory.getTraceLogger().error("UPDATE", e);
                                }
                            }
                        });
                    }

                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("UPDATE",
                            "updateImmediately异常", e);
                }
                // Sleeping inside the synchronized block keeps other callers out for at least 3000
                // ms after the dialog runnables are posted. This gives them time to set
                // updateDialog before the next caller checks isShowing().
                try {
                    // 等待3秒再释放锁
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    LoggerFactory.getTraceLogger().error("UPDATE", e);
                }
            }
        }
    }

    @Override
    public void updateRpcRes(ClientUpgradeRes clientUpgradeRes) {
        ClientUpgradeResWrap clientUpgradeResWrap = new ClientUpgradeResWrap();
        clientUpgradeResWrap.clientUpgradeRes = clientUpgradeRes;
        // RPC responses are tagged as sync, so they go through the same interval, network and user
        // checks as sync pushes.
        clientUpgradeResWrap.dataSourceType = "upgrade_from_sync";
        handleUpgradeResult(clientUpgradeResWrap);
    }

    /**
     * Delegates to UpgradeSilentManager; handleUpgradeResult calls this when it accepts a
     * response.
     */
    @Override
    public void updateUpgradeInfoCacheForSilent(ClientUpgradeRes versionUpdate) {
        LoggerFactory.getTraceLogger().info("UPDATE", "更新静默升级信息");
        UpgradeSilentManager.updateUpgradeInfoForSilent(versionUpdate);
    }

}
