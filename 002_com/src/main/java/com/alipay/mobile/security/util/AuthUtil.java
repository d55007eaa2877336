/*
 * Static helpers for login and app upgrade. They read the phone's current cell tower into a
 * CellIdInfo, compare dotted version strings, keep upgrade and login bookkeeping in one named
 * preference store, and write stack traces to the trace and behavior logs. Cell lookup picks a GSM
 * or CDMA reader from the network type, and falls back from GSM to CDMA when the type is in
 * neither list. Upgrade state lives in preferences: setClickUpgradeTargetVersion records a target,
 * checkIsUpgradeSuccess later compares the running version against it through
 * compareVersionIgnoreLength, and removeClickUpgradeTargetVersion clears it. The preference
 * accessors catch exceptions, log them and return a default.
 */
package com.alipay.mobile.security.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.CellIdInfo;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.preinstall.env.PreInstall;

/**
 * All members are static, and the only mutable static state is the in-memory abort-login flag.
 * Everything else persists through the preference store named by ACCOUNT_AUTH_SP.
 */
public class AuthUtil {

    /**
     * Default for string preference reads, so a missing key yields an empty string rather than
     * null.
     */
    public static final String                  EMPTY_STRING                 = "";

    /**
     * Every preference read and write in this class uses this store name, including the hashed
     * per-user keys.
     */
    public static final String                  ACCOUNT_AUTH_SP              = "com.alipay.android.phone.wallet.accountauth";

    /**
     * Install type codes stored under upgrade_install_type; NORMAL_INSTALL is also the default
     * returned when nothing is stored.
     */
    public final static int                     SILENT_INSTALL               = 11;
    public final static int                     NORMAL_INSTALL               = 22;
    public final static int                     FORCE_INSTALL                = 33;

    /**
     * is gsmNetworkTypes
     */
    private static final int[]                  gsmNetworkTypes              = new int[] { 1, 2, 8, 3 };

    /**
     * is cdmaNetworkTypes
     */
    private static final int[]                  cdmaNetworkTypes             = new int[] { 4, 7, 5, 6 };

    /**
     * 强制终止登录
     */
    private static boolean                      forceAbortLoginStatus = false;

    /**
     * Return the cdma cellId&lacId of telephonyManager
     */
    private static CellIdInfo getCdmaCellIdInfo(TelephonyManager telephonyManager) {

        // A failed cast (when the current cell location is not a CDMA one), a null operator string
        // or a parse error is caught below and becomes a null result; getCellIdInfo relies on that
        // null to try the other reader.
        try {
            CellIdInfo cellIdInfo = new CellIdInfo();
            CdmaCellLocation location = (CdmaCellLocation) telephonyManager.getCellLocation();

            if (location == null) {
                LoggerFactory.getTraceLogger().info("AuthUtil", "CdmaCellLocation is null!!!");
                return null;
            }

            // For CDMA the network ID is stored in the lac field and the system ID in the mnc
            // field, so a CellIdInfo's lac and mnc mean different things depending on its type.
            int lac = location.getNetworkId();// 网络ID

            String networkOperator = telephonyManager.getNetworkOperator();
            int mcc = 0;
            // Only the first three characters are parsed as mcc, and shorter strings leave mcc at
            // 0. Non-digit characters throw here, which makes the whole method return null.
            if (networkOperator.length() >= 3) {
                mcc = Integer.parseInt(networkOperator.substring(0, 3));
            }
            // 系统ID
            int mnc = location.getSystemId();

            cellIdInfo.setCid(location.getBaseStationId());
            cellIdInfo.setMcc(mcc);
            cellIdInfo.setMnc(mnc);
            cellIdInfo.setLac(lac);
            cellIdInfo.setType("cdma");

            return cellIdInfo;
        } catch (Exception e) {
            // getMessage() can be null; appending "" turns it into the text "null" instead of
            // passing null to the logger.
            LoggerFactory.getTraceLogger().error("AuthUtil", e.getMessage() + "");
            return null;
        }
    }

    /** return true if the networkType is GsmType ,else return false */
    private static boolean isGsmNetworkType(int networkType) {
        return inArray(networkType, gsmNetworkTypes);
    }

    /** return true if the  EventType is existed in the events array , else return false */
    private static boolean inArray(int eventType, int[] events) {
        // Linear scan that stops at the first match; an empty array gives false.
        boolean bExisted = false;
        for (int event : events) {
            if (eventType == event) {
                bExisted = true;
                break;
            }
        }

        return bExisted;
    }

    /**
     * Return the gsm cellId&lacId of telephonyManager
     */
    private static CellIdInfo getGsmCellIdInfo(TelephonyManager telephonyManager) {

        // The outer catch turns a failed cast or another error into null. Parse errors in the
        // operator string are handled by the inner try below, so a found cell is still returned.
        try {
            CellIdInfo cellIdInfo = new CellIdInfo();
            GsmCellLocation location = (GsmCellLocation) telephonyManager.getCellLocation();

            if (location == null) {
                LoggerFactory.getTraceLogger().info("AuthUtil", "GsmCellLocation is null!!!");
                return null;
            }

            int lac = location.getLac();//返回位置区域码，0..FFFF 合法值，FFFFFFFF 无效值
            String networkOperator = telephonyManager.getNetworkOperator();
            int mcc = 0;
            int mnc = 0;
            // The operator string is read as three mcc digits followed by two mnc digits, so
            // "12345" gives mcc 123 and mnc 45. Characters after the fifth are ignored. A parse
            // failure only logs and keeps the values parsed so far, with 0 for the rest.
            try {
                if (networkOperator.length() >= 3) {
                    mcc = Integer.parseInt(networkOperator.substring(0, 3));
                }
                if (networkOperator.length() >= 5) {
                    mnc = Integer.parseInt(networkOperator.substring(3, 5));
                }
            } catch (Throwable e) {
                if (telephonyManager != null) {
                    LoggerFactory.getTraceLogger().error("AuthUtil", "{[info=getCellGsm], [msg=" + telephonyManager.getNetworkOperator() + "]}");
                }
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            }
            cellIdInfo.setCid(location.getCid());
            cellIdInfo.setMcc(mcc);
            cellIdInfo.setMnc(mnc);
            cellIdInfo.setLac(lac);
            cellIdInfo.setType("gsm");
            return cellIdInfo;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", e.getMessage() + "");
            return null;
        }
    }

    /** return true if the networkType is cdmaType ,else return false */
    private static boolean isCdmaNetworkType(int networkType) {
        // Checked only after the GSM list, so a type present in both lists would be treated as
        // GSM.
        return inArray(networkType, cdmaNetworkTypes);
    }

    /**
     * 检测是否升级成功：当前版本号不低于记录的目标版本号
     *
     * @return true : 已安装完成, false : 否
     */
    public static boolean checkIsUpgradeSuccess() {
        // Returns false when either version is empty, including when getTargetVersion returned
        // null after a storage failure. Non-numeric segments make Integer.parseInt throw, and
        // nothing here catches it.
        boolean isUpgradeSuccess = false;

        String targetVersion = getTargetVersion();
        String curVersion = AppInfo.getInstance().getmProductVersion();
        if (!TextUtils.isEmpty(targetVersion) && !TextUtils.isEmpty(curVersion)) {
            // Running "10.2" against target "10.1.5" pads the first to "10.2.0" and compares 2
            // with 1, giving 1, so the upgrade counts as done. Equal versions give 0 and also
            // count.
            int compareResult = compareVersionIgnoreLength(curVersion, targetVersion);
            isUpgradeSuccess = (compareResult >= 0);
        }

        return isUpgradeSuccess;
    }

    /**
     * 用当前版本号与目标版本号做比较
     *
     * @param v1
     * @param v2
     * @return 如果前者大于后者返回正数，等于返回0，小于返回负数
     */
    public static int compareVersion(String v1, String v2) {
        String[] splitStr1 = spitString(v1);
        String[] splitStr2 = spitString(v2);

        if (splitStr1 == null || splitStr2 == null) {
            throw new IllegalArgumentException("v1 or v2 should not be null");
        }
        // v1 may have more segments than v2, and v2's missing segments then count as 0. Fewer
        // segments in v1 throws, which compareVersionIgnoreLength avoids by padding first.
        if (splitStr1.length < splitStr2.length) {
            throw new IllegalArgumentException("v1 or v2 should not be the same length");
        }

        // Stays 0 only when every segment of v1 matched the corresponding segment of v2, or 0
        // where v2 has none.
        int result = 0;
        for (int i = 0; i < splitStr1.length; i++) {
            int str1 = Integer.parseInt(splitStr1[i]);
            int str2 = i < splitStr2.length ? Integer.parseInt(splitStr2[i]) : 0;

            if (str1 != str2) {
                return str1 - str2;
            }
        }

        return result;
    }

    public static int compareVersionIgnoreLength(String v1, String v2) {

        // A null input, or equal segment counts, goes straight to compareVersion, which throws
        // IllegalArgumentException for null.
        String[] slitSrt1 = spitString(v1);
        String[] slitSrt2 = spitString(v2);

        if (slitSrt1 == null || slitSrt2 == null || slitSrt1.length == slitSrt2.length) {
            return compareVersion(v1, v2);
        }

        boolean bSlitSrt1Largger = slitSrt1.length > slitSrt2.length;

        String smallStr = bSlitSrt1Largger ? v2 : v1;
        StringBuilder sb = new StringBuilder(smallStr);
        int lenGap = Math.abs(slitSrt1.length - slitSrt2.length);
        for (int i = 0; i < lenGap; i++) {
            sb.append(".").append("0");
        }

        smallStr = sb.toString();
        // The padded string goes back to the side it came from, so the argument order and the sign
        // of the result stay the same.
        if (bSlitSrt1Largger) {
            v2 = smallStr;
        } else {
            v1 = smallStr;
        }

        return compareVersion(v1, v2);
    }

    /**
     * 日志打印
     *
     * @param tag
     * @param tail
     *
     */
    public static void debug(String tag, String tail) {
        // Prefixes the message with the calling thread's id, so tail "start" on thread 12 is
        // logged as "[Thread:12] start".
        StringBuilder sb = new StringBuilder();
        sb.append("[Thread:").append(Thread.currentThread().getId()).append("] ").append(tail);

        LoggerFactory.getTraceLogger().debug(tag, sb.toString());
    }

    /**
     * Return the cellId&lacId of telephonyManager
     */
    public static CellIdInfo getCellIdInfo(Context context) {

        // No exception is caught in this method, so a null context or a failing telephony call
        // reaches the caller; getCellIdInfoString is the wrapper that catches.
        TelephonyManager telephonyManager = (TelephonyManager)context
            .getSystemService(Context.TELEPHONY_SERVICE);
        // Every branch below replaces this instance, so the result is null whenever the chosen
        // reader fails.
        CellIdInfo cellIdInfo = new CellIdInfo();

        int networkType = telephonyManager.getNetworkType();
        LoggerFactory.getTraceLogger().info("AuthUtil", "getCellIDInfo-->        NetworkType = " + networkType);
        // Phone type is only logged; the choice of reader depends on the network type alone.
        int phoneCeye = telephonyManager.getPhoneType();
        LoggerFactory.getTraceLogger().info("AuthUtil", "getCellIDInfo-->        phoneType = " + phoneCeye);
        if (isGsmNetworkType(networkType)) {
            cellIdInfo = getGsmCellIdInfo(telephonyManager);
        } else if (isCdmaNetworkType(networkType)) {
            cellIdInfo = getCdmaCellIdInfo(telephonyManager);
        } else {
            cellIdInfo = getGsmCellIdInfo(telephonyManager);
            if (cellIdInfo == null) {
                cellIdInfo = getCdmaCellIdInfo(telephonyManager);
            }
        }
        return cellIdInfo;
    }

    /**
     * Return the String of cellId&lacId of telephonyManager
     */
    public static String getCellIdInfoString(Context context){
        // 获取基站信息
        String cellInfo = "";
        // Falls back to the empty string only when lookup or serialization throws. A null cell
        // info is passed straight to the JSON serializer.
        try {
            CellIdInfo cellidInfo = getCellIdInfo(context);
            cellInfo = JSON.toJSONString(cellidInfo);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("AuthUtil", e);
        }
        return cellInfo;
    }

    /**
     * 获取点击安装的当前版本号
     *
     * @return
     */
    public static String getClickInstallLastVersion() {
        String upgradeTargetVersion = null;
        try {
            // Returns null when the store is unavailable or reading throws, and "" when the key
            // was never written or was removed by removeClickInstallLastVersion.
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            if (sharedPrefs != null) {
                upgradeTargetVersion = sharedPrefs.getString("upgrade_install_current_version", EMPTY_STRING);
                LoggerFactory.getTraceLogger().debug("AuthUtil", "getClickInstallLastVersion = " + upgradeTargetVersion);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getClickInstallLastVersion", e);
        }
        return upgradeTargetVersion;
    }

    /**
     * 获取自动登录的状态
     *
     * @param userId 用户ID
     * @return
     */
    public static int getCurrentAutoLoginState(String userId) {
        // -1 means unknown: an empty userId, a missing key or a failure. Otherwise the result is
        // the 1 or 0 written by setCurrentAutoLoginState.
        int state = -1;

        try {
            Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
            SharedPreferences prefs = application.getSharedPreferences(ACCOUNT_AUTH_SP, Context.MODE_PRIVATE);
            if (prefs != null && !TextUtils.isEmpty(userId)) {
                // The key is the MD5 of the user id plus a fixed suffix, matching the write in
                // setCurrentAutoLoginState. This method opens the store through the platform
                // SharedPreferences rather than SharedPreferencesManager.
                String key = MD5Util.encrypt(userId + "UserAutoLogin");

                if (!TextUtils.isEmpty(key)) {
                    if (prefs.contains(key)) {
                        state = prefs.getInt(key, -1);
                    }

                    LoggerFactory.getTraceLogger().debug("AuthUtil", String.format("getCurrentAutoLoginState = %s", (state)));
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getCurrentAutoLoginState", e);
        }

        return state;
    }

    /**
     * 获取包下载失败的次数
     *
     * @return
     */
    public static int getDownloadFailedCount() {
        // Counter that recordDownloadFailed increments and reInitDownloadFailedCount removes; it
        // reads as 0 when absent or on failure.
        int failedCount = 0;

        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            if (sharedPrefs != null) {
                failedCount = sharedPrefs.getInt("update_download_failed", 0);
                LoggerFactory.getTraceLogger().debug("AuthUtil", "getDownloadFailedCount = " + failedCount);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getDownloadFailedCount", e);
        }

        return failedCount;
    }

    /**
     * 获取包MD5校验失败的次数
     *
     * @return
     */
    public static int getDownloadMd5FailedCount() {
        // Counter that recordDownloadMd5Failed increments and reInitDownloadMd5Failed removes; it
        // reads as 0 when absent or on failure.
        int md5FailedCount = 0;

        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            if (sharedPrefs != null) {
                md5FailedCount = sharedPrefs.getInt("update_download_md5_failed", 0);
                LoggerFactory.getTraceLogger().debug("AuthUtil", "getDownloadMd5FailedCount = " + md5FailedCount);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getDownloadMd5FailedCount", e);
        }

        return md5FailedCount;
    }

    /**
     * 获取强制终止登录状态
     *
     * @return
     */
    public static boolean getForceAbortLoginStatus() {
        // Held in memory only: the flag is never persisted, so it starts false in every new
        // process.
        return forceAbortLoginStatus;
    }

    /**
     * 获取上一次变动升级包的修改时间的时间戳
     *
     * @return
     */
    public static long getLastSingleUpgradeTime() {
        // Timestamp written by setLastSingleUpgradeTime; 0 means it was never set or could not be
        // read.
        long lastSingleUpgradeTimeStamp = 0;

        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            if (sharedPrefs != null) {
                lastSingleUpgradeTimeStamp = sharedPrefs.getLong("upgradeValidTime", 0);
                LoggerFactory.getTraceLogger().debug("AuthUtil", "getLastSingleUpgradeTime = " + lastSingleUpgradeTimeStamp);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getLastSingleUpgradeTime", e);
        }

        return lastSingleUpgradeTimeStamp;
    }

    /**
     * 获取预安装信息
     * @return 预安装信息
     */
    public static final String getPreInstallInfo() {
        // Throwable is caught, not just Exception, so even errors from the pre-install lookup
        // leave the result as "".
        String preInstallInfo = "";
        try {
            preInstallInfo = PreInstall.getPreInstallInfo(LauncherApplicationAgent.getInstance().getApplicationContext());
            LoggerFactory.getTraceLogger().debug("AuthUtil", String.format("获取到的预安装信息:%s", preInstallInfo));
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn("AuthUtil", "获取预安装信息异常", t);
            preInstallInfo = "";
        }
        return preInstallInfo;
    }

    /**
     * 获取堆栈
     *
     * @param prefix
     * @return
     */
    public static String getStackTrace(String prefix) {
        // Walks the current thread's stack, including the frames of the stack-walking calls
        // themselves. Each frame is appended after " ### " on one line, so prefix "login" gives
        // "login-StackTrace: ### frame1 ### frame2".
        StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
        String stackStr = "";
        if (stackTraces != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(prefix).append("-StackTrace:");
            for (StackTraceElement e : stackTraces) {
                sb.append(" ### ").append(e.toString());
            }
            stackStr = sb.toString();
        }
        return stackStr;
    }

    /**
     * 获取升级目标版本号
     *
     * @return
     */
    public static String getTargetVersion() {
        // Read by checkIsUpgradeSuccess. Returns null on failure or a missing store, and "" when
        // no target has been recorded or removeClickUpgradeTargetVersion cleared it.
        String upgradeTargetVersion = null;

        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            if (sharedPrefs != null) {
                upgradeTargetVersion = sharedPrefs.getString("upgrade_target_version", EMPTY_STRING);
                LoggerFactory.getTraceLogger().debug("AuthUtil", "getTargetVersion = " + upgradeTargetVersion);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getTargetVersion", e);
        }

        return upgradeTargetVersion;
    }

    /**
     * 获取安装包类型(静默升级、正常升级、强制升级)
     *
     * @return
     */
    public static int getUpgradeInstallType() {
        // Defaults to NORMAL_INSTALL when no type is stored; otherwise returns whatever int
        // setClickUpgradeTargetVersion stored together with the target version.
        int upgradeInstallType = NORMAL_INSTALL;

        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            if (sharedPrefs != null) {
                upgradeInstallType = sharedPrefs.getInt("upgrade_install_type", NORMAL_INSTALL);
                LoggerFactory.getTraceLogger().debug("AuthUtil", "getUpgradeInstallType = " + upgradeInstallType);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getUpgradeInstallType", e);
        }

        return upgradeInstallType;
    }

    /**
     * 获取具体版本号
     *
     * @return
     */
    public static String getUpgradeVersion() {
        // Returns the value from setUpgradeVersion: null on failure, "" when absent.
        String upgradeVersion = null;

        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            if (sharedPrefs != null) {
                upgradeVersion = sharedPrefs.getString("upgrade_concrete_version", EMPTY_STRING);
                LoggerFactory.getTraceLogger().debug("AuthUtil", "getUpgradeVersion = " + upgradeVersion);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getUpgradeVersion", e);
        }

        return upgradeVersion;
    }

    public static String getUserMainInfo(UserInfo userInfo) {
        // Builds a short log string such as "(userInfo != null, autoLogin:true)" or "(userInfo ==
        // null)".
        String userMainInfo = "";
        StringBuilder sb = new StringBuilder();
        if (userInfo == null) {
            sb.append("(userInfo == null)");
        } else {
            sb.append("(userInfo != null");
            sb.append(", autoLogin:").append(userInfo.isAutoLogin());
            sb.append(")");
        }
        userMainInfo = sb.toString();
        return userMainInfo;
    }

    /**
     * 获取当前用户的静默下载开关状态
     * 默认为打开状态
     *
     * @return
     */
    public static int getUserSilentSwitchState() {
        // Defaults to 1 (on) when the key is absent or anything fails.
        int state = 1;

        try {
            // The service lookup happens before the store is opened. If it yields no service or no
            // current user, the getUserInfo call below throws and the default 1 is kept.
            AuthService exportService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            if (sharedPrefs != null) {
                // Builds the key the same way as setUserSilentSwitchState, but from the currently
                // logged-in user's id, so it reads that user's value.
                String key = MD5Util.encrypt(exportService.getUserInfo().getUserId() + "UserSilentDownSwitch");
                if (!TextUtils.isEmpty(key)) {
                    state = sharedPrefs.getInt(key, 1);
                }
            }

            LoggerFactory.getTraceLogger().debug("AuthUtil", "getUserSilentSwitchState Switch = " + state);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", e);
        }

        return state;
    }

    public static void logStackTrace(String tag, String prefix) {
        // The same trace string goes to the debug trace log and to a behavior event.
        String logMsg = getStackTrace(prefix);
        debug(tag, logMsg);

        writeLoginTraceLog(logMsg);
    }

    /**
     * 重置下载失败标记
     */
    public static void reInitDownloadFailedCount() {
        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            if (sharedPrefs != null) {
                // Removing the key rather than writing 0 makes getDownloadFailedCount and
                // recordDownloadFailed fall back to their 0 default.
                sharedPrefs.remove("update_download_failed");
                sharedPrefs.commit();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "reInitDownloadFailedCount", e);
        }
    }

    /**
     * 重置MD5校验失败标记
     */
    public static void reInitDownloadMd5Failed() {
        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            if (sharedPrefs != null) {
                // Removing the key lets getDownloadMd5FailedCount and recordDownloadMd5Failed
                // restart from their 0 default.
                sharedPrefs.remove("update_download_md5_failed");
                sharedPrefs.commit();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "reInitDownloadMd5Failed", e);
        }
    }

    /**
     * 记录包下载失败标记
     */
    public static void recordDownloadFailed() {
        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            if (sharedPrefs != null) {
                // Reads the count, adds one and writes it back with commit, so two failures after
                // a reset store 1 and then 2.
                int failedCount = sharedPrefs.getInt("update_download_failed", 0);
                failedCount++;

                sharedPrefs.putInt("update_download_failed", failedCount);
                sharedPrefs.commit();

                LoggerFactory.getTraceLogger().debug("AuthUtil", "recordDownloadFailed = " + failedCount);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "recordDownloadFailed", e);
        }
    }

    /**
     * 记录包下载MD5校验失败标记
     */
    public static void recordDownloadMd5Failed() {
        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            if (sharedPrefs != null) {
                // Same read, add one, write back as recordDownloadFailed, but applied to the MD5
                // counter.
                int md5failCount = sharedPrefs.getInt("update_download_md5_failed", 0);
                md5failCount++;

                sharedPrefs.putInt("update_download_md5_failed", md5failCount);
                sharedPrefs.commit();

                LoggerFactory.getTraceLogger().debug("AuthUtil", "recordDownloadMd5Failed = " + md5failCount);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "recordDownloadMd5Failed", e);
        }
    }

    /**
     * 清除点击安装的当前客户端版本
     */
    public static void removeClickInstallLastVersion() {
        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            if (sharedPrefs != null) {
                // After removal, getClickInstallLastVersion returns "".
                sharedPrefs.remove("upgrade_install_current_version");
                sharedPrefs.commit();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "removeClickInstallLastVersion", e);
        }
    }

    /**
     * 清除升级标志及相关属性
     */
    public static void removeClickUpgradeTargetVersion() {
        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            if (sharedPrefs != null) {
                // The two keys that setClickUpgradeTargetVersion writes together are cleared
                // together. Afterwards checkIsUpgradeSuccess returns false and
                // getUpgradeInstallType falls back to NORMAL_INSTALL.
                sharedPrefs.remove("upgrade_target_version");
                sharedPrefs.remove("upgrade_install_type");
                sharedPrefs.commit();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "setCurrentAutoLoginState", e);
        }
    }

    /**
     * 记录点击安装的当前版本号
     *
     * @param versionCode
     */
    public static void setClickInstallCurrentVersion(String versionCode) {
        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            // An empty or null version code is ignored and any earlier value stays in place.
            if (sharedPrefs != null && !TextUtils.isEmpty(versionCode)) {
                sharedPrefs.putString("upgrade_install_current_version", versionCode);
                sharedPrefs.commit();

                LoggerFactory.getTraceLogger().debug("AuthUtil", "setClickInstallCurrentVersion = " + versionCode);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "setClickInstallCurrentVersion", e);
        }
    }

    /**
     * 设置升级开始的标志及相关属性
     *
     * @param targetVersion 版本号
     * @param upgradeInstallType 安装包类型
     */
    public static void setClickUpgradeTargetVersion(String targetVersion, int upgradeInstallType) {
        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            // An empty target skips both writes, so an install type is stored only alongside a
            // target version, in one commit.
            if (sharedPrefs != null && !TextUtils.isEmpty(targetVersion)) {
                sharedPrefs.putString("upgrade_target_version", targetVersion);
                sharedPrefs.putInt("upgrade_install_type", upgradeInstallType);
                sharedPrefs.commit();

                LoggerFactory.getTraceLogger().debug("AuthUtil", "setClickUpgradeTargetVersion = " + targetVersion);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "setCurrentAutoLoginState", e);
        }
    }

    /**
     * 设置自动登录的状态
     *
     * @param userId 用户ID
     * @param isAutoLogin 是否自动登录
     */
    public static void setCurrentAutoLoginState(String userId, boolean isAutoLogin) {
        try {
            Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
            SharedPreferences prefs = application.getSharedPreferences(ACCOUNT_AUTH_SP, Context.MODE_PRIVATE);
            if (prefs != null && !TextUtils.isEmpty(userId)) {

                // Stores 1 or 0 under the same hashed key that getCurrentAutoLoginState reads.
                // apply updates memory at once and writes to disk in the background, unlike the
                // commit calls used by the other setters here.
                String key = MD5Util.encrypt(userId + "UserAutoLogin");
                if (!TextUtils.isEmpty(key)) {
                    prefs.edit().putInt(key, (isAutoLogin ? 1 : 0)).apply();
                    LoggerFactory.getTraceLogger().debug("AuthUtil", String.format("setCurrentAutoLoginState = %s", (isAutoLogin)));
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "setCurrentAutoLoginState", e);
        }
    }

    /**
     * 设置强制终止登录状态
     *
     * @param forceLoginFlag
     */
    public static void setForceAbortLoginStatus(boolean forceLoginFlag) {
        // Process-wide value returned by getForceAbortLoginStatus to every caller.
        forceAbortLoginStatus = forceLoginFlag;
    }

    /**
     * 设置上一次变动升级包的修改时间的时间戳
     *
     * @param updateTimeStamp
     */
    public static void setLastSingleUpgradeTime(long updateTimeStamp) {
        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            // Zero or negative timestamps are ignored, so 0 keeps meaning "never set" in
            // getLastSingleUpgradeTime.
            if (sharedPrefs != null && updateTimeStamp > 0) {
                sharedPrefs.putLong("upgradeValidTime", updateTimeStamp);
                sharedPrefs.commit();

                LoggerFactory.getTraceLogger().debug("AuthUtil", "setLastSingleUpgradeTime = " + updateTimeStamp);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "setLastSingleUpgradeTime()", e);
        }
    }

    /**
     * 设置升级包具体版本号
     *
     * @param versionCode
     */
    public static void setUpgradeVersion(String versionCode) {
        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            // An empty code is skipped and the previously stored version stays in place.
            if (sharedPrefs != null && !TextUtils.isEmpty(versionCode)) {
                sharedPrefs.putString("upgrade_concrete_version", versionCode);
                sharedPrefs.commit();

                LoggerFactory.getTraceLogger().debug("AuthUtil", "setUpgradeVersion = " + versionCode);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "setUpgradeVersion", e);
        }
    }

    /**
     * 设置用户的静默下载开关状态
     *
     * @param switchState
     * @param userId
     */
    public static void setUserSilentSwitchState( int switchState,String userId) {
        try {
            APSharedPreferences sharedPrefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                    ACCOUNT_AUTH_SP);
            if (sharedPrefs != null) {
                // The key comes from the given userId, while the getter derives it from the
                // current user, so a value is found only when both refer to the same user.
                String key = MD5Util.encrypt(userId + "UserSilentDownSwitch");
                if (!TextUtils.isEmpty(key)) {
                    sharedPrefs.putInt(key, switchState);
                    sharedPrefs.commit();
                }
            }
            LoggerFactory.getTraceLogger().debug("AuthUtil", "setUserSilentSwitchState Switch = " + switchState);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "setUserSilentSwitchState", e);
        }
    }

    /** spit the fullVersionStr(like 6.0.3.65) , and return the splited string array***/
    public static String[] spitString(String fullVersionStr) {

        return null == fullVersionStr ? null : fullVersionStr.split("\\.");
    }

    public static void writeLoginTraceLog(String stackTrace) {
        // Puts the text into param1 of a behavior event with fixed tags and logger level 2, then
        // passes the event to the behavior logger.
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AliLogin");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID("UC-ZHAQ-56");
        behavor.setSeedID("loginTrace-stackTrace");
        behavor.setParam1(stackTrace);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
