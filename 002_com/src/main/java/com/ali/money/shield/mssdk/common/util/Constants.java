/*
 * Shared constants for log tags, check timeouts, size and age limits, module and feature bit
 * flags, report types and result codes, plus isUsingCmd, the one field that is not final and can
 * change at run time.
 */
package com.ali.money.shield.mssdk.common.util;

public class Constants {
    public static final String TAG = "MSSDK";
    public static final String TAG_AV = "MSSDKAntiVirus";
    public static final int DEFAULT_FIRST_CHECK_TIMEOUT = 5000;
    public static final int DEFAULT_BACKGROUND_CHECK_TIMEOUT = 30000;
    public static final int DEFAULT_CHECK_ONLY_CACHE = 1;
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, computed in int and then widened to long.
     */
    public static final long MAX_FILE_SIZE = 50 * 1024 * 1024; //50M
    /**
     * Evaluated in int arithmetic: 604,800,000 ms fits below the int maximum of 2,147,483,647, so
     * it does not overflow.
     */
    public static final long CHECK_EXPIRED_TIME = 7 * 24 * 60 * 60 * 1000;
    public static final String MSSDK_RESULT_CLIENT_TYPE = "android";

    public static final int VIRUS_TYPE_FAKE_APP = 9;
    public static final int VIRUS_RISK_LEVEL_HIGH = 1;
    public static final int VIRUS_RISK_LEVEL_LOW = 2;

    public static final String MONEY_SHIELD_PACKAGE_NAME = "com.ali.money.shield";

    /**
     * Module values combine as bits. ENABLE_ALL_MODULE sets the low 16 bits, which covers 1 and 2,
     * while the FEATURE_ values further down lie above that mask.
     */
    public static final int DISABLE_ALL_PROTECT=0;
    public static final int ENALBE_APK_MODULE =1;
    public static final int ENABLE_ANTIFRAUD_MODULE=2;
    public static final int ENABLE_ALL_MODULE=0xFFFF;

    public static final String[][] MACHINE_WHITELIST = {
            {"samsung", "SM-G9008V", "5.0"}
    };

    public static final int FEATURE_ALIPAY_SMS_DESENSITIVE = 0x00010000;

    public static final int FEATURE_ALIPAY_PROBLEM_SMS = 0x00020000;

    public static final String MSSDK_ALIPAY_WLC_KEY = "mssdk_alipay_wlc_key";

    public static final String ID = "id";
    public static final String EXTRA_OFFICIAL = "official";
    public static final String EXTRA_CTU = "ctu";

    public static final long MILLISECOND_DAY = 24 * 60 * 60 * 1000;
    public static final long MILLISECOND_HOUR = 60 * 60 * 1000;
    public static final long MILLISECOND_WEEK = 7L * MILLISECOND_DAY;
    /**
     * Thirty days is 2,592,000,000 ms, which is above the int maximum, so the 30L factor keeps
     * this multiplication in long.
     */
    public static final long MILLISECOND_MONTH = 30L * MILLISECOND_DAY;

    public static final int REPORT_TYPE_TEL = 102;
    public static final int REPORT_TYPE_SMS = 103;
    public static final int REPORT_TYPE_RISK = 107;
    /**
     * 调用接口返回码 - 手机终端未安装该应用。
     */
    public static final int MSSDK_MONEYSHIELD_NOT_FOUND = 0;
    public static final int MSSDK_MONEYSHIELD_INSTALLED = 1;

    // all the task result code
    public static final int MSSDK_TASK_RESULT_NONE = 0;
    public static final int MSSDK_TASK_RESULT_OTHER_ERROR = 252;

    public static boolean isUsingCmd = false;
}
