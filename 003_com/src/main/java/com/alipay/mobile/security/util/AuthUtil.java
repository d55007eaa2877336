/*
 * Keeps the state of an app upgrade flow and two per-key switches in a preferences store named by
 * ACCOUNT_AUTH_SP, reads the current cell tower data, compares dotted version strings, and writes
 * trace and behaviour logs. Each preference accessor opens the store afresh, catches its own
 * exceptions and logs them, so a getter falls back to a default and a setter does nothing on
 * failure. Cell data flows from getCellIdInfo to a GSM or CDMA reader chosen by network type, and
 * getCellIdInfoString turns the result into JSON. checkIsUpgradeSuccess reads the stored target
 * version and compares it with the running client version through compareVersionIgnoreLength,
 * which pads the shorter string before compareVersion walks the parts. One static flag,
 * forceAbortLoginStatus, is shared across the process through its getter and setter.
 */
package com.alipay.mobile.security.util;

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

public class AuthUtil {
    /**
     * Returned by getCellIdInfoString when reading or serializing the cell data throws.
     */
    public static final String EMPTY_STRING = "";
    /**
     * Name of the preferences store; every preference accessor here opens it by this name, either
     * through SharedPreferencesManager or through the plain Context.getSharedPreferences.
     */
    public static final String ACCOUNT_AUTH_SP = "com.alipay.android.phone.wallet.accountauth";
    /**
     * Install type codes saved under upgrade_install_type by setClickUpgradeTargetVersion; of the
     * three, only NORMAL_INSTALL is used here, as the default that getUpgradeInstallType returns.
     */
    public static final int SILENT_INSTALL = 11;
    public static final int NORMAL_INSTALL = 22;
    public static final int FORCE_INSTALL = 33;
    /**
     * Held only in memory, so it starts as false in every new process and changes only through
     * setForceAbortLoginStatus.
     */
    private static boolean forceAbortLoginStatus = false;// is there force to abort login operation

    private static CellIdInfo getCdmaCellIdInfo(TelephonyManager telManager) {
        try {
            CellIdInfo cellIdInfo = new CellIdInfo();
            // If the radio reports a GsmCellLocation this cast throws ClassCastException, which
            // the outer catch turns into a null result.
            CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telManager.getCellLocation();
            if (cdmaCellLocation == null) {
                LoggerFactory.getTraceLogger().info("AuthUtil", "CdmaCellLocation is null!!!");
                return null;
            }
            int networkId = cdmaCellLocation.getNetworkId(); //lac
            String networkOperator = telManager.getNetworkOperator();
            int mcc = 0;
            // The first three characters of the operator code are read as the country code, e.g.
            // "12345" gives mcc 123; a shorter string leaves mcc at 0, and a null operator string
            // throws here so the whole method returns null.
            if (networkOperator.length() >= 3)
                mcc = Integer.parseInt(networkOperator.substring(0, 3));
            // The system id is read into cid and stored as mnc, the network id as lac and the base
            // station id as cid, so the record holds CDMA values under the GSM-style field names.
            int cid = cdmaCellLocation.getSystemId();
            cellIdInfo.setCid(cdmaCellLocation.getBaseStationId());
            cellIdInfo.setMcc(mcc);
            cellIdInfo.setMnc(cid);
            cellIdInfo.setLac(networkId);
            cellIdInfo.setType("cdma");
            return cellIdInfo;
        } catch (Exception e) {
            // The + "" turns a null exception message into the text "null" rather than passing
            // null to the logger.
            LoggerFactory.getTraceLogger().error("AuthUtil", e.getMessage() + "");
        }
        return null;
    }

    /**
     * Network type is GSM?
     */
    private static boolean isGsmNetworkType(int networkType) {
        // Linear membership test against GPRS, EDGE, UMTS and HSDPA only; any other type, LTE for
        // example, is not treated as GSM here.
        return isInNetworkTypes(networkType, gsmNetworkTypes);
    }

    /**
     * Static final arrays are filled during class initialization, before any static method can
     * run, so their place after the methods that read them does not matter.
     */
    private final static int gsmNetworkTypes[] = {TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_HSDPA};


    /**
     * Network type in provided list?
     */
    private static boolean isInNetworkTypes(int networkType, int types[]) {
        // Stops at the first match; an empty array yields false.
        boolean in = false;
        for (int type : types) {
            if (networkType == type) {
                in = true;
                break;
            }
        }
        return in;
    }


    private static CellIdInfo getGsmCellIdInfo(TelephonyManager telManager) {
        try {
            CellIdInfo cellIdInfo = new CellIdInfo();
            // On a CDMA radio the returned location is a CdmaCellLocation, so this cast throws and
            // the outer catch returns null; getCellIdInfo relies on that null to fall back to the
            // CDMA reader.
            GsmCellLocation gsmCellLocation = (GsmCellLocation) telManager.getCellLocation();
            if (gsmCellLocation == null) {
                LoggerFactory.getTraceLogger().info("AuthUtil", "GsmCellLocation is null!!!");
                return null;
            }
            int cid = gsmCellLocation.getCid();
            int lac = gsmCellLocation.getLac();
            String networkOperator = telManager.getNetworkOperator();
            int mcc = 0;
            boolean mccParsed = true;
            // A failure here, such as a null operator string or non-digit characters, stays local:
            // mcc remains 0, mccParsed turns false, and the method still returns a record with cid
            // and lac.
            try {
                if (networkOperator.length() >= 3)
                    mcc = Integer.parseInt(networkOperator.substring(0, 3));
            } catch (Throwable t) {
                mccParsed = false;
                if (telManager != null) {
                    LoggerFactory.getTraceLogger().error("AuthUtil", "{[info=getCellGsm], [msg=" + telManager.getNetworkOperator() + "]}");
                }
                LoggerFactory.getTraceLogger().error("StackTrace", t);
            }

            int mnc = 0;
            // mnc is only read when the mcc could be read
            if (mccParsed) {
                // Only the two characters at index 3 and 4 are read, e.g. "12345" gives mnc 45 and
                // "12305" gives 5; a string shorter than five characters leaves mnc at 0.
                try {
                    if (networkOperator.length() >= 5)
                        mnc = Integer.parseInt(networkOperator.substring(3, 5));
                } catch (Throwable t) {
                    if (telManager != null) {
                        LoggerFactory.getTraceLogger().error("AuthUtil", "{[info=getCellGsm], [msg=" + telManager.getNetworkOperator() + "]}");
                    }
                    LoggerFactory.getTraceLogger().error("StackTrace", t);
                }
            }
            cellIdInfo.setCid(cid);
            cellIdInfo.setMcc(mcc);
            cellIdInfo.setMnc(mnc);
            cellIdInfo.setLac(lac);
            cellIdInfo.setType("gsm");
            return cellIdInfo;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", e.getMessage() + "");
        }
        return null;
    }


    /**
     * Membership test against CDMA, EVDO_0, EVDO_A and 1xRTT; other types, EVDO_B for example, are
     * not in the array, so getCellIdInfo sends them to its fallback branch.
     */
    private static boolean isCdmaNetworkType(int networkType) {
        return isInNetworkTypes(networkType, cdmaNetworkTypes);
    }

    private final static int cdmaNetworkTypes[] = {TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_1xRTT};

    /**
     * True only when a target version is stored and the running client version is equal to or
     * newer than it; an empty or null value on either side gives false.
     */
    public static boolean checkIsUpgradeSuccess() {
        String targetVersion = getTargetVersion();
        String clientVersion = AppInfo.getInstance().getmProductVersion();
        if (!TextUtils.isEmpty(targetVersion) && !TextUtils.isEmpty(clientVersion)) {
            // Example: client "10.2.3" against target "10.2" pads the target to "10.2.0", and
            // compareVersion returns 3 - 0 = 3, so the result is true; a non-numeric part makes
            // parseInt throw, and nothing here catches it.
            int result = compareVersionIgnoreLength(clientVersion, targetVersion);
            if (result >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the difference of the first unequal numeric parts, so only the sign carries meaning,
     * e.g. "10.3" against "10.1" returns 2. Null input, or a v1 with fewer parts than v2, throws
     * IllegalArgumentException, and a part that is not an integer throws NumberFormatException.
     */
    public static int compareVersion(String v1, String v2) {
        if (v1 == null || v2 == null) {
            throw new IllegalArgumentException("v1 or v2 should not be null");
        }

        String[] a1 = spitString(v1);
        String[] a2 = spitString(v2);

        if (a1.length < a2.length) {
            throw new IllegalArgumentException("v1 or v2 should not be the same length");
        }

        // The loop runs over a1's parts, and a part that a shorter v2 lacks counts as 0, as the
        // padding in compareVersionIgnoreLength does.
        for (int i = 0; i < a1.length; ++i) {
            int x = Integer.parseInt(a1[i]);
            int y = i < a2.length ? Integer.parseInt(a2[i]) : 0;
            if (x != y) {
                return x - y;
            }
        }

        return 0;
    }

    public static int compareVersionIgnoreLength(String v1, String v2) {
        String v3 = v1;
        String v4 = v2;
        String[] a1 = spitString(v1);
        String[] a2 = spitString(v2);

        // With a null argument spitString returns null, the padding is skipped, and compareVersion
        // then throws IllegalArgumentException.
        if (a1 != null && a2 != null && a1.length != a2.length) {
            boolean longest1 = a1.length > a2.length;
            // Padding starts from the original shorter string and only that side is replaced, so
            // the longer one passes through unchanged.
            StringBuilder builder = new StringBuilder(longest1 ? v2 : v1);
            int length = Math.abs(a1.length - a2.length);
            for (int i = 0; i < length; ++i) {
                builder.append(".0");
            }
            if (longest1) {
                v4 = builder.toString();
            } else {
                v3 = builder.toString();
            }
        }
        return AuthUtil.compareVersion(v3, v4);
    }

    /**
     * The thread id prefix lets interleaved log lines from different threads be told apart.
     */
    public static void debug(String tag, String message) {
        StringBuilder sb = new StringBuilder()
                .append("[Thread:").append(Thread.currentThread().getId()).append("] ").append(message);
        LoggerFactory.getTraceLogger().debug(tag, sb.toString());
    }

    /**
     * GSM types go only to the GSM reader, CDMA types only to the CDMA reader, and any other type
     * tries GSM first and falls back to CDMA on null. The result can still be null, and a null
     * context or missing telephony service throws here uncaught.
     */
    public static CellIdInfo getCellIdInfo(Context context) {
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        CellIdInfo cellIdInfo = new CellIdInfo();

        int netType = telManager.getNetworkType();
        LoggerFactory.getTraceLogger().info("AuthUtil", "getCellIDInfo-->        NetworkType = " + netType);
        // The phone type is only logged; the branch below depends on the network type alone.
        int phoneType = telManager.getPhoneType();
        LoggerFactory.getTraceLogger().info("AuthUtil", "getCellIDInfo-->        phoneType = " + phoneType);

        if (isGsmNetworkType(netType)) {
            return getGsmCellIdInfo(telManager);
        } else if (isCdmaNetworkType(netType)) {
            return getCdmaCellIdInfo(telManager);
        } else {
            // Each reader returns null when the location class does not match its radio, which is
            // what makes this try-then-fall-back order work.
            CellIdInfo info = getGsmCellIdInfo(telManager);
            if (info == null) {
                return getCdmaCellIdInfo(telManager);
            }
            return info;
        }
    }

    /**
     * Returns EMPTY_STRING when reading the cell data or serializing it throws; a null result from
     * getCellIdInfo is handed to the serializer as is.
     */
    public static String getCellIdInfoString(Context ctx) {
        try {
            return JSON.toJSONString(getCellIdInfo(ctx));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("AuthUtil", e);
        }
        return EMPTY_STRING;
    }

    /**
     * Returns null when the store is unavailable or reading fails, and "" when the key was never
     * written, so callers must handle both.
     */
    public static String getClickInstallLastVersion() {
        String result = null;
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null) {
                result = preferences.getString("upgrade_install_current_version", "");
                LoggerFactory.getTraceLogger().debug("AuthUtil", "getClickInstallLastVersion = " + result);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getClickInstallLastVersion", e);
        }
        return result;
    }

    /**
     * Reads the value saved by setCurrentAutoLoginState, which writes 1 or 0, under the key
     * MD5Util.encrypt makes from passwordType plus "UserAutoLogin", giving one switch per password
     * type. Returns -1 when nothing is stored, passwordType or the key is empty, or anything
     * throws.
     */
    public static int getCurrentAutoLoginState(String passwordType) {
        int state = -1;
        try {
            SharedPreferences sharedPreferences = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences(ACCOUNT_AUTH_SP,
                    Context.MODE_PRIVATE);
            if (null != sharedPreferences && !TextUtils.isEmpty(passwordType)) {
                String userAutoSwitchKey = MD5Util.encrypt(passwordType + "UserAutoLogin");
                if (!TextUtils.isEmpty(userAutoSwitchKey)) {
                    state = sharedPreferences.contains(userAutoSwitchKey) ? sharedPreferences.getInt(userAutoSwitchKey, -1) : -1;
                    LoggerFactory.getTraceLogger().debug("AuthUtil", String.format("getCurrentAutoLoginState = %s", state));
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getCurrentAutoLoginState", e);
        }

        return state;
    }

    /**
     * Counter kept by recordDownloadFailed and cleared by reInitDownloadFailedCount; 0 when unset
     * or when reading fails.
     */
    public static int getDownloadFailedCount() {
        int result = 0;
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null) {
                result = preferences.getInt("update_download_failed", 0);
                LoggerFactory.getTraceLogger().debug("AuthUtil", "getDownloadFailedCount = " + result);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getDownloadFailedCount", e);
        }
        return result;
    }

    /**
     * Counter kept by recordDownloadMd5Failed and cleared by reInitDownloadMd5Failed; 0 when unset
     * or when reading fails.
     */
    public static int getDownloadMd5FailedCount() {
        int result = 0;
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null) {
                result = preferences.getInt("update_download_md5_failed", 0);
                LoggerFactory.getTraceLogger().debug("AuthUtil", "getDownloadMd5FailedCount = " + result);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getDownloadMd5FailedCount", e);
        }
        return result;
    }

    /**
     * Reads the in-memory flag only; nothing here persists it.
     */
    public static boolean getForceAbortLoginStatus() {
        return forceAbortLoginStatus;
    }

    /**
     * 0 means no time was stored, since setLastSingleUpgradeTime ignores values that are not
     * positive; it is also returned when reading fails.
     */
    public static long getLastSingleUpgradeTime() {
        long result = 0;
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null) {
                result = preferences.getLong("upgradeValidTime", 0);
                LoggerFactory.getTraceLogger().debug("AuthUtil", "getLastSingleUpgradeTime = " + result);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getLastSingleUpgradeTime", e);
        }
        return result;
    }

    /**
     * 获取预安装信息
     * @return 预安装信息
     */
    public static final String getPreInstallInfo() {
        String preInstallInfo = "";
        // Any Throwable from the preinstall lookup, errors included, is caught, and the method
        // returns "" instead.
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
     * Builds one line of the form "tag-StackTrace: ### frame ### frame", listing the calling
     * thread's frames from the most recent down, including the frames of this helper itself; with
     * a null frame array the result is "" without the tag.
     */
    public static String getStackTrace(String tag) {
        StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
        StringBuilder stb = new StringBuilder();
        if (stackTraces != null) {
            stb.append(tag).append("-StackTrace:");
            for (StackTraceElement stackTrace : stackTraces) {
                stb.append(" ### ").append(stackTrace.toString());
            }
        }
        return stb.toString();
    }

    /**
     * Reads the version saved by setClickUpgradeTargetVersion: null if the store is unavailable or
     * reading fails, "" if none was saved or removeClickUpgradeTargetVersion cleared it;
     * checkIsUpgradeSuccess treats both as no target.
     */
    public static String getTargetVersion() {
        String result = null;
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null) {
                result = preferences.getString("upgrade_target_version", "");
                LoggerFactory.getTraceLogger().debug("AuthUtil", "getTargetVersion = " + result);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getTargetVersion", e);
        }
        return result;
    }

    /**
     * Returns the type saved with the target version, or NORMAL_INSTALL (22) when none is saved,
     * the store is unavailable or reading fails.
     */
    public static int getUpgradeInstallType() {
        int result = AuthUtil.NORMAL_INSTALL;
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null) {
                result = preferences.getInt("upgrade_install_type", AuthUtil.NORMAL_INSTALL);
                LoggerFactory.getTraceLogger().debug("AuthUtil", "getUpgradeInstallType = " + result);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getUpgradeInstallType", e);
        }
        return result;
    }

    /**
     * Same fallbacks as getTargetVersion, but for the key written by setUpgradeVersion; the two
     * keys are separate and neither setter touches the other.
     */
    public static String getUpgradeVersion() {
        String result = null;
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null) {
                result = preferences.getString("upgrade_concrete_version", "");
                LoggerFactory.getTraceLogger().debug("AuthUtil", "getUpgradeVersion = " + result);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "getUpgradeVersion", e);
        }

        return result;
    }

    /**
     * Builds a short log string that carries only the auto-login flag, e.g. "(userInfo != null,
     * autoLogin:true)", and no other user fields.
     */
    public static String getUserMainInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return "(userInfo == null)";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("(userInfo != null, ")
                    .append("autoLogin:").append(userInfo.isAutoLogin())
                    .append(")");
            return sb.toString();
        }
    }

    /**
     * Defaults to 1 when nothing is stored, the store is unavailable, or any step throws, for
     * example when the AuthService lookup or its user info is null. The key is made by
     * MD5Util.encrypt from the current user id plus "UserSilentDownSwitch".
     */
    public static int getUserSilentSwitchState() {
        int state = 1;
        try {
            AuthService authService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);


            if (preferences != null) {
                String userAutoSwitchKey = MD5Util.encrypt(authService.getUserInfo().getUserId() + "UserSilentDownSwitch");
                if (!TextUtils.isEmpty(userAutoSwitchKey)) {
                    state = preferences.getInt(userAutoSwitchKey, 1);
                }
            }
            LoggerFactory.getTraceLogger().debug("AuthUtil", "getUserSilentSwitchState Switch = " + state);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", e);
        }

        return state;
    }

    /**
     * Captures the trace once and sends the same text to two sinks: the thread-tagged debug log
     * and the login behaviour log.
     */
    public static void logStackTrace(String BIZ_TAG, String stackTraceTag) {
        String stackTrace = getStackTrace(stackTraceTag);
        AuthUtil.debug(BIZ_TAG, stackTrace);
        AuthUtil.writeLoginTraceLog(stackTrace);
    }

    /**
     * Removes the key instead of writing 0, so the next recordDownloadFailed reads the default 0
     * and stores 1.
     */
    public static void reInitDownloadFailedCount() {
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null) {
                preferences.remove("update_download_failed");
                preferences.commit();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "reInitDownloadFailedCount", e);
        }
    }

    /**
     * Same reset as reInitDownloadFailedCount, for the update_download_md5_failed counter.
     */
    public static void reInitDownloadMd5Failed() {
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null) {
                preferences.remove("update_download_md5_failed");
                preferences.commit();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "reInitDownloadMd5Failed", e);
        }
    }

    /**
     * Read, add one, write back: a missing key counts as 0, so the first failure stores 1 and the
     * third stores 3.
     */
    public static void recordDownloadFailed() {
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null) {
                int result = preferences.getInt("update_download_failed", 0);
                result += 1;
                preferences.putInt("update_download_failed", result);
                preferences.commit();
                LoggerFactory.getTraceLogger().debug("AuthUtil", "recordDownloadFailed = " + result);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "recordDownloadFailed", e);
        }
    }

    /**
     * Same counting as recordDownloadFailed, under the update_download_md5_failed key.
     */
    public static void recordDownloadMd5Failed() {
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null) {
                int result = preferences.getInt("update_download_md5_failed", 0);
                result += 1;
                preferences.putInt("update_download_md5_failed", result);
                preferences.commit();
                LoggerFactory.getTraceLogger().debug("AuthUtil", "recordDownloadMd5Failed = " + result);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "recordDownloadMd5Failed", e);
        }
    }

    /**
     * Clears what setClickInstallCurrentVersion stored, after which getClickInstallLastVersion
     * returns "".
     */
    public static void removeClickInstallLastVersion() {
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null) {
                preferences.remove("upgrade_install_current_version");
                preferences.commit();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "removeClickInstallLastVersion", e);
        }
    }

    /**
     * Removes the target version and the install type in one commit, so afterwards
     * getUpgradeInstallType falls back to NORMAL_INSTALL and checkIsUpgradeSuccess returns false.
     */
    public static void removeClickUpgradeTargetVersion() {
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null) {
                preferences.remove("upgrade_target_version");
                preferences.remove("upgrade_install_type");
                preferences.commit();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "setCurrentAutoLoginState", e);
        }
    }

    /**
     * An empty or null version is ignored, leaving any earlier value in place.
     */
    public static void setClickInstallCurrentVersion(String version) {
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null && !TextUtils.isEmpty(version)) {
                preferences.putString("upgrade_install_current_version", version);
                preferences.commit();
                LoggerFactory.getTraceLogger().debug("AuthUtil", "setClickInstallCurrentVersion = " + version);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "setClickInstallCurrentVersion", e);
        }
    }

    /**
     * save the version the user confirmed to upgrade to, together with the install type
     */
    public static void setClickUpgradeTargetVersion(String version, int installType) {
        // Both keys are written only when version is non-empty, so this method never stores an
        // install type without its version.
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null && !TextUtils.isEmpty(version)) {
                preferences.putString("upgrade_target_version", version);
                preferences.putInt("upgrade_install_type", installType);
                preferences.commit();
                LoggerFactory.getTraceLogger().debug("AuthUtil", "setClickUpgradeTargetVersion = " + version);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "setCurrentAutoLoginState", e);
        }
    }

    /**
     * Writes 1 or 0 under the same passwordType-derived key that getCurrentAutoLoginState reads;
     * an empty passwordType writes nothing.
     */
    public static void setCurrentAutoLoginState(String passwordType, boolean isAutoLogin) {
        try {
            SharedPreferences sharedPreferences = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences(ACCOUNT_AUTH_SP,
                    Context.MODE_PRIVATE);

            if (null != sharedPreferences && !TextUtils.isEmpty(passwordType)) {
                String userAutoSwitchKey = MD5Util.encrypt(passwordType + "UserAutoLogin");
                if (!TextUtils.isEmpty(userAutoSwitchKey)) {
                    // apply() updates the in-memory values at once and writes to disk in the
                    // background, so a following getCurrentAutoLoginState in this process already
                    // sees the new value.
                    sharedPreferences.edit().putInt(userAutoSwitchKey, isAutoLogin ? 1 : 0).apply();
                    LoggerFactory.getTraceLogger().debug("AuthUtil", String.format("setCurrentAutoLoginState = %s", isAutoLogin));
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "setCurrentAutoLoginState", e);
        }

    }

    /**
     * Overwrites the process-wide flag read by getForceAbortLoginStatus.
     */
    public static void setForceAbortLoginStatus(boolean forceAbortLoginStatus) {
        AuthUtil.forceAbortLoginStatus = forceAbortLoginStatus;
    }

    /**
     * Zero or negative times are not stored, which keeps 0 free to mean unset in
     * getLastSingleUpgradeTime.
     */
    public static void setLastSingleUpgradeTime(long downloadTime) {
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null && downloadTime > 0) {
                preferences.putLong("upgradeValidTime", downloadTime);
                preferences.commit();
                LoggerFactory.getTraceLogger().debug("AuthUtil", "setLastSingleUpgradeTime = " + downloadTime);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "setLastSingleUpgradeTime()", e);
        }
    }

    /**
     * Empty or null versions are ignored, leaving any earlier value in place.
     */
    public static void setUpgradeVersion(String version) {
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null && !TextUtils.isEmpty(version)) {
                preferences.putString("upgrade_concrete_version", version);
                preferences.commit();
                LoggerFactory.getTraceLogger().debug("AuthUtil", "setUpgradeVersion = " + version);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "setUpgradeVersion", e);
        }
    }

    /**
     * save user upgrade silent download switch
     */
    public static void setUserSilentSwitchState(int flag, String passwordType) {
        // Stores flag under the key MD5Util.encrypt makes from passwordType plus
        // "UserSilentDownSwitch"; a null passwordType becomes the text "null" in that key, and the
        // debug line is written even when nothing was stored.
        try {
            APSharedPreferences preferences = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), AuthUtil.ACCOUNT_AUTH_SP);
            if (preferences != null) {

                String userAutoSwitchKey = MD5Util.encrypt(passwordType + "UserSilentDownSwitch");
                if (!TextUtils.isEmpty(userAutoSwitchKey)) {
                    preferences.putInt(userAutoSwitchKey, flag);
                    preferences.commit();
                }
            }
            LoggerFactory.getTraceLogger().debug("AuthUtil", "setUserSilentSwitchState Switch = " + flag);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AuthUtil", "setUserSilentSwitchState", e);
        }
    }

    /**
     * Splits on a literal dot, since a bare dot in the regex would match any character. Null gives
     * null, trailing empty parts are dropped so "10.2." gives two parts, and "" gives one empty
     * part that makes compareVersion throw in parseInt.
     */
    public static String[] spitString(String v) {
        return v == null ? null : v.split("\\.");
    }

    /**
     * Write a login trace behaviour log carrying the given text.
     *
     * @param behaviourID text stored as param1 of the log
     */
    public static void writeLoginTraceLog(String behaviourID) {
        // Each call builds a fresh Behavor with fixed module, case and seed ids; only param1
        // varies, carrying the given text, such as the stack trace from logStackTrace.
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AliLogin");//模块
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID("UC-ZHAQ-56");//用例编号
        behavor.setSeedID("loginTrace-stackTrace");//日志seedId
        behavor.setParam1(behaviourID);//为上面统计日志打的标记点
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

}
