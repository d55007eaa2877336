/*
 * Tracks and manages a silent background download of a newer APK for this app, using download
 * metadata records from MetaUtils and files kept under external storage. Files live in a
 * per-package directory that getResourcePath creates on demand; checkApkFile and the path helper
 * build "<version>.apk" inside it, and the cleanup method removes stale APKs there. The metadata
 * lookups filter records by a fixed package name and the requested version, then expose either a
 * download state code or the record's group text. isAvailableDownload combines a per-user switch
 * with a channel blacklist read from config services. setDoSilentDownload persists the user's
 * choice in SharedPreferences and, when enabled, sends a local broadcast.
 */
package com.alipay.mobile.common.download;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ChannelConfig;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.download.meta.MetaUtils;
import com.alipay.mobile.common.download.meta.ResMeta;
import com.alipay.mobile.common.download.meta.ResMeta.State;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.util.AuthUtil;

import java.io.File;
import java.util.Map;
import java.util.Set;

public class SilentDownloadStateManager {
    /**
     * State codes returned by getDownloadState; 0 means not started or unmapped, and the other
     * three are produced from the metadata State enum.
     */
    public static int STATE_UN_DOWNLOAD = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DOWNLOAD_PAUSE = 2;
    public static final int STATE_DOWNLOAD_SUCCESS = 3;

    /**
     * Preferences and editor are created lazily together on the first setDoSilentDownload call and
     * reused after that.
     */
    private static SharedPreferences preferences = null;
    private static SharedPreferences.Editor preferencesEditor = null;
    private static String configName = "SilentDownloadConfig";
    private static String doDownloadKey = "doDownload";

    /**
     * Builds "<external storage>/ExtDataTunnel/<packageName>.res", creating each level with a
     * single mkdir. Returns null if storage is not mounted, or if either level can neither be
     * found nor created, or exists as a plain file.
     */
    private static String getResourcePath(Context context) {
        String resourcePath = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            resourcePath = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "ExtDataTunnel";
            File externalStorage = new File(resourcePath);
            if (!externalStorage.exists() && !externalStorage.mkdir()) {
                LoggerFactory.getTraceLogger().error("SilentDownloadStateManager", "fail to creat dir:" + resourcePath);
                resourcePath = null;
            } else if (!externalStorage.isDirectory()) {
                LoggerFactory.getTraceLogger().error("SilentDownloadStateManager", "dir exist,but not directory:" + resourcePath);
                resourcePath = null;
            }

            // The second level is only attempted when the first level succeeded, so a null here
            // skips straight to the return.
            if (resourcePath != null) {
                String packageName = context.getPackageName();
                resourcePath += File.separatorChar + packageName + ".res";
                File file = new File(resourcePath);
                if (!file.exists() && !file.mkdir()) {
                    LoggerFactory.getTraceLogger().error("SilentDownloadStateManager", "fail to creat dir:" + resourcePath);
                    resourcePath = null;
                } else if (!file.isDirectory()) {
                    LoggerFactory.getTraceLogger().error("SilentDownloadStateManager", "dir exist,but not directory:" + resourcePath);
                    resourcePath = null;
                }
            }
        }
        return resourcePath;
    }

    /**
     * Returns true only when the "SilentBlackChannel" config lists the current "channel_id". A
     * missing config service, an empty blacklist, a missing channel service or an empty channel id
     * all yield false.
     */
    private static boolean isBlackChannel() {
        boolean ret = false;

        String blackChannel = null;

        LauncherApplicationAgent mLauncherApplication = LauncherApplicationAgent.getInstance();

        ConfigService service = (ConfigService) mLauncherApplication.getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (service != null) {
            blackChannel = service.getConfig("SilentBlackChannel");
            if (TextUtils.isEmpty(blackChannel)) {
                LoggerFactory.getTraceLogger().info("SilentDownloadStateManager", "blackChannel is null");
                return ret;
            }
        } else {
            return ret;
        }

        ChannelConfig mChannelConfig = (ChannelConfig) mLauncherApplication.getMicroApplicationContext().findServiceByInterface(ChannelConfig.class.getName());
        if (mChannelConfig == null) {
            return ret;
        }

        String currentChannel = mChannelConfig.getConfig("channel_id");
        if (TextUtils.isEmpty(currentChannel)) {
            return ret;
        }

        LoggerFactory.getTraceLogger().info("SilentDownloadStateManager", "current channel is " + currentChannel);
        try {
            // Entries are compared exactly with no trimming, so for a blacklist "a, b" the channel
            // "b" does not match because the entry is " b".
            String[] channelList = blackChannel.split(",");
            for (int i = 0; i < channelList.length; i++) {
                if (currentChannel.equals(channelList[i])) {
                    ret = true;
                    LoggerFactory.getTraceLogger().info("SilentDownloadStateManager", "currentChannel is " + currentChannel + " is black channel");
                    break;
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SilentDownloadStateManager", e);
        }

        return ret;
    }

    /**
     * Returns the path of "<version>.apk" in the resource directory only when the file passes the
     * MD5 check against md5. A null context, an empty version or md5, a missing directory, a
     * failed check or any exception all give null.
     */
    public static String checkApkFile(Context context, String version, String md5) {
        String fileName = null;
        if (context != null && !TextUtils.isEmpty(md5) && !TextUtils.isEmpty(version)) {
            String resourcePath = getResourcePath(context);
            if (!TextUtils.isEmpty(resourcePath)) {
                try {
                    fileName = resourcePath+File.separator + version + ".apk";
                    boolean check = Md5Utils.checkFileInMd5(md5, new File(fileName));
                    if (!check) {
                        fileName = null;
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("SilentDownloadStateManager", e);
                    fileName = null;
                }
            } else {
                LoggerFactory.getTraceLogger().error("SilentDownloadStateManager", "getResourcePath is null");
            }
        }
        return fileName;
    }

    /**
     * Compares dotted versions segment by segment and returns a value whose sign alone matters:
     * positive when installedVersion is newer, negative when older, and -1 when either argument is
     * null.
     */
    public static int compareVersion(String installedVersion, String availableVersion) {
        int res = 0;
        if (installedVersion == null || availableVersion == null) {
            res = -1;
        } else {
            String[] str1 = installedVersion.split("\\.");
            String[] str2 = availableVersion.split("\\.");
            int n1 = str1.length;
            int n2 = str2.length;
            int k;
            // a longer segment counts as a higher number; equal lengths compare as text
            for (k = 0; k < Math.min(n1, n2); k++) {
                int tRes = str1[k].length() - str2[k].length();
                if (tRes != 0) {
                    res = tRes;
                    break;
                }
                tRes = str1[k].compareTo(str2[k]);
                if (tRes != 0) {
                    res = tRes;
                    break;
                }
            }

            // All shared segments equal, so the one with more segments is newer; "1.2" against
            // "1.2.3" gives 2 - 3 = -1.
            if (res == 0) {
                res = n1 -n2;
            }
        }
        return res;
    }

    /**
     * Removes a downloaded APK and its ".tmp" partial file once the installed version has caught
     * up with or passed the version recorded in metadata. Errors are logged rather than thrown.
     */
    public static void deleteAlipayApks() {
        try {
            PackageManager pm = LauncherApplicationAgent.getInstance().getApplicationContext().getPackageManager();
            String packageName = LauncherApplicationAgent.getInstance().getApplicationContext().getPackageName();
            PackageInfo pinfo = pm.getPackageInfo(packageName, 0);
            // An empty installed version name stops the cleanup, since no comparison can be made.
            String currentVersion = pinfo.versionName;
            if (TextUtils.isEmpty(currentVersion)) {
                return;
            }

            LoggerFactory.getTraceLogger().info("SilentDownloadStateManager", "currentVersion = " + currentVersion);
            Set<Map.Entry<String, ResMeta>> entrySet;
            Map<String, ResMeta> metas = MetaUtils.getMetas(LauncherApplicationAgent.getInstance().getApplicationContext());
            if (metas != null) {
                entrySet = metas.entrySet();
            } else {
                return;
            }

            // Each matching record is handled inside its own try block, so a failure on one record
            // does not stop the rest of the loop.
            for (Map.Entry entry : entrySet) {
                ResMeta meta = (ResMeta)entry.getValue();
                if (meta != null) {
                    String resName = meta.getName();
                    if (resName.equals("com.eg.android.AlipayGphone")) {
                        try {
                            String lastVersion = meta.getLastVersionName();
                            // With a null lastVersion this returns -1, and the empty check below
                            // also rejects it, so such records are skipped.
                            int res = compareVersion(currentVersion, lastVersion);
                            // res >= 0 means installed is equal or newer, so the downloaded
                            // package is no longer needed; for example, installed "10.2" against
                            // recorded "10.1" gives a positive result and triggers deletion.
                            if (!TextUtils.isEmpty(lastVersion) && res >= 0) {
                                String fileName = getAlipayApkPath(LauncherApplicationAgent.getInstance().getApplicationContext(), meta.getLastVersionName());
                                if (!TextUtils.isEmpty(fileName)) {
                                    File file = new File(fileName);
                                    if (file.exists()) {
                                        file.delete();
                                    }

                                    LoggerFactory.getTraceLogger().info("SilentDownloadStateManager", "delete " + fileName);
                                    // Deletes the partial download kept beside the APK as
                                    // "<path>.tmp", even when the APK itself did not exist.
                                    String tmpFileName = fileName+".tmp";
                                    file = new File(tmpFileName);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger().error("SilentDownloadStateManager", e);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("SilentDownloadStateManager", e);
        }
    }

    /**
     * Returns the expected "<version>.apk" path without checking that the file exists or is valid,
     * or null when the context or resource directory is missing.
     */
    public static String getAlipayApkPath(Context context, String version) {
        String fileName = null;
        if (context != null) {
            String resourcePath = getResourcePath(context);
            if (!TextUtils.isEmpty(resourcePath)) {
                fileName = resourcePath + File.separator + version + ".apk";
            } else {
                LoggerFactory.getTraceLogger().error("SilentDownloadStateManager", "getResourcePath is null");
            }
        }
        return fileName;
    }

    /**
     * Finds the metadata record for the fixed package name whose last version equals version and
     * maps its State to one of the codes above. It returns 0 for an empty version, missing
     * metadata or no matching record.
     */
    public static int getDownloadState(String version) {
        int res = 0;
        if (TextUtils.isEmpty(version)) {
            LoggerFactory.getTraceLogger().info("SilentDownloadStateManager", "getDownloadState versionName is null");
            return res;
        }

        Set<Map.Entry<String, ResMeta>> entrySet;
        Map<String, ResMeta> metas = MetaUtils.getMetas(LauncherApplicationAgent.getInstance().getApplicationContext());
        if (metas != null) {
            entrySet = metas.entrySet();
        } else {
            LoggerFactory.getTraceLogger().info("SilentDownloadStateManager", "getDownloadState metas is null");
            return res;
        }

        ResMeta alipayReqMata = null;
        // The whole map is scanned; if several records match, the last one met in iteration order
        // is used.
        for (Map.Entry entry : entrySet) {
            ResMeta meta = (ResMeta)entry.getValue();
            if (meta != null) {
                String resName = meta.getName();
                if (resName.equals("com.eg.android.AlipayGphone")) {
                    String lastVersion = meta.getLastVersionName();
                    if (version.equals(lastVersion)) {
                        alipayReqMata = meta;
                    }
                }
            }
        }

        if (alipayReqMata == null) {
            LoggerFactory.getTraceLogger().info("SilentDownloadStateManager", "getDownloadState alipayMeta is null");
            return res;
        }

        State state = alipayReqMata.getState();
        LoggerFactory.getTraceLogger().info("SilentDownloadStateManager", "getDownloadState state = " + state);
        // ERROR is reported as paused, DOWNLOADED and COMPLETE both as success, and any State not
        // listed leaves res at 0.
        switch (state) {
            case NEW:
                res = 0;
                break;
            case DOWNLOADING:
                res = SilentDownloadStateManager.STATE_DOWNLOADING;
                break;
            case ERROR:
                res = SilentDownloadStateManager.STATE_DOWNLOAD_PAUSE;
                break;
            case DOWNLOADED:
            case COMPLETE:
                res = SilentDownloadStateManager.STATE_DOWNLOAD_SUCCESS;
                break;
        }

        return res;
    }


    /**
     * Uses the same record lookup as getDownloadState but returns the record's group field as the
     * notice text, or null when there is no version, metadata or matching record.
     */
    public static String getNoticeMsg(String version) {
        String notice = null;
        if (TextUtils.isEmpty(version)) {
            LoggerFactory.getTraceLogger().info("SilentDownloadStateManager", "getNoticeMsg versionName is null");
            return null;
        }

        Set<Map.Entry<String, ResMeta>> entrySet;
        Map<String, ResMeta> metas = MetaUtils.getMetas(LauncherApplicationAgent.getInstance().getApplicationContext());
        if (metas != null) {
            entrySet = metas.entrySet();
        } else {
            LoggerFactory.getTraceLogger().info("SilentDownloadStateManager", "getNoticeMsg metas is null");
            return null;
        }

        ResMeta alipayReqMata = null;
        for (Map.Entry entry : entrySet) {
            ResMeta meta = (ResMeta)entry.getValue();
            if (meta != null) {
                String resName = meta.getName();
                if (resName.equals("com.eg.android.AlipayGphone")) {
                    String lastVersion = meta.getLastVersionName();
                    if (version.equals(lastVersion)) {
                        alipayReqMata = meta;
                    }
                }
            }
        }

        if (alipayReqMata == null) {
            LoggerFactory.getTraceLogger().info("SilentDownloadStateManager", "getNoticeMsg alipayMeta is null");
            return null;
        }

        notice = alipayReqMata.getGroup();

        LoggerFactory.getTraceLogger().info("SilentDownloadStateManager", "getNoticeMsg notice = " + notice);
        return notice;
    }

    /**
     * Switch value 0 turns silent download off; 1 and any other value turn it on, and only then is
     * the channel blacklist consulted, so an off switch skips the config lookups entirely.
     */
    public static boolean isAvailableDownload() {
        boolean checkOpenSwitch = true;
        int res = 0;
        boolean isBlackChannel = false;

        res = AuthUtil.getUserSilentSwitchState();
        LoggerFactory.getTraceLogger().info("SilentDownloadStateManager", "getUserSilentSwitchState = " + res);
        switch (res) {
            case 0:
                checkOpenSwitch = false;
                break;
            case 1:
                checkOpenSwitch = true;
                break;
            default:
                checkOpenSwitch = true;
                break;
        }

        if (checkOpenSwitch) {
            isBlackChannel = isBlackChannel();
        }

        return (checkOpenSwitch && !isBlackChannel);
    }

    /**
     * Stores the user's choice under "doDownload" in the private "SilentDownloadConfig"
     * preferences; apply() writes asynchronously, so the call returns before the value reaches
     * disk.
     */
    public static void setDoSilentDownload(boolean isDo) {
        if (preferences == null || preferencesEditor == null) {
            preferences = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences(configName, Context.MODE_PRIVATE);
            preferencesEditor = preferences.edit();
        }
        preferencesEditor.putBoolean(doDownloadKey, isDo);
        preferencesEditor.apply();
        LoggerFactory.getTraceLogger().info("SilentDownloadStateManager", "setDoSilentDownload = " + isDo);

        // Enabling also sends the local "com.alipay.security.update.alert" broadcast, adding
        // "userId" only when user info is available; disabling sends nothing.
        if (isDo) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
            AuthService authService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
            UserInfo mUserInfo = authService.getUserInfo();

            Intent intent = new Intent("com.alipay.security.update.alert");
            if (mUserInfo != null) {
                intent.putExtra("userId", mUserInfo.getUserId());
            }

            localBroadcastManager.sendBroadcast(intent);
        }
    }

}
