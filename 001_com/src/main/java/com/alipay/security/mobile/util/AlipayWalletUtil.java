/*
 * Collects fingerprint-authentication telemetry, plus a few environment probes that feed it.
 * logResult turns a numeric result code into a status tag and hands it to logStub. logStub fills a
 * Behavor record with a device profile (root flag from isDeviceRooted, build product and maker,
 * mVersion), a case ID chosen by the range of the operation code, and a seed ID for each known
 * operation. It then sends the record to the behaviour logger and, for some operations, also to
 * LogCollect and BioBizLogger. Other helpers check whether an authenticator package is installed,
 * pull a challenge string out of a TLV message, and decide whether the build points at the live
 * gateway; the shared mutable state is the static root-check cache and the version string.
 */
package com.alipay.security.mobile.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.fido.message.ByteArray;
import com.alipay.fido.message.MessageException;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.auth.DiagnoseInfo;


import java.io.File;

public class AlipayWalletUtil {
    public static String TAG = AlipayWalletUtil.class.getSimpleName();
    public static final String fpPayUserCaseID = "XY-FP-160805-01";
    public static final String newFPBizCaseID = "XY-FP-160805-09";
    public static final String sdkUserCaseID = "XY-FP-160805-08";
    public static final String serviceUserCaseID = "XY-FP-160805-07";
    public static final String teeUserCaseID = "XY-FP-160805-06";
    /**
     * Cache for isDeviceRooted: -1 means not checked yet (the static block overrides the 0 given
     * here); otherwise it holds 0 or 1 from findBinary.
     */
    public static int mIsRootDevice = 0;
    /**
     * Version label written into every logStub param1 as IFAA_Version; the static block sets it to
     * "NA", and it keeps that value until something assigns it.
     */
    public static String mVersion;
    /**
     * Operation codes for logStub and operationToString: 257 to 263 are TEE operations, 512 to 515
     * service operations and 768 diagnosis, while SDK codes below 257 are plain literals. logStub
     * picks the case ID from these bands, so a new code must sit in the right band.
     */
    public static final int FP_DIAGNOSE = 768;
    public static final int FP_STARTFPMANAGER = 514;
    public static final int FP_GETIDS = 513;
    public static final int FP_GETAAID = 512;
    public static final int FP_CHECKUPDATE = 515;
    public static final int TEE_GETDEVICEID = 257;
    public static final int TEE_FINGERPRINT_REG = 258;
    public static final int TEE_FINGERPRINT_DEREG = 260;
    public static final int TEE_FINGERPRINT_AUTH = 259;
    public static final int TEE_GET_USERSTATUS = 261;
    public static final int TEE_PREPARE_KEYPAIR = 262;
    public static final int TEE_GET_TA_VERSION = 263;
    /**
     * Key of the extra parameter that carries logStub's str2; logStub also prepends it to str2 for
     * BioBizLogger.
     */
    public static final String PREFIX_EXTEND = "EXTENDCODE";
    /**
     * Start of every param2 result description that logStub builds.
     */
    public static final String PREFIX = "DESC:";
    public static final String mBehavorPro = "biosecurity";
    /**
     * Default gateway that isOnline checks when the manifest gives no URL.
     */
    private static final String mUrl = "https://mobilegw.alipay.com/mgw.htm";

    static {
        mIsRootDevice = -1;
        mVersion = "NA";
    }

    public AlipayWalletUtil() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Returns false for any argument; the call inside the try has no effect on the result.
     */
    public static boolean checkActivity(String str) {
        try {
            AlipayWalletUtil$SDKStub.SDKFPAuth.toString();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * True if either of two authenticator packages is installed. The first name is tried first,
     * and the second only if the first lookup throws. A null context gives false without any
     * lookup.
     */
    public static boolean checkServiceExist(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context != null) {
            try {
                // A missing package makes getPackageInfo throw, which is caught below and sends
                // control to the second package name.
                context.getPackageManager().getPackageInfo("com.alipay.security.mobile.authenticator", 256);
                long currentTimeMillis2 = System.currentTimeMillis();
                new StringBuilder("checkServiceExist cost:[").append(currentTimeMillis2 - currentTimeMillis).append("]");
                return true;
            } catch (Exception e) {
                try {
                    context.getPackageManager().getPackageInfo("com.alipay.security.mobile.authentication.huawei", 256);
                    long currentTimeMillis3 = System.currentTimeMillis();
                    new StringBuilder("checkServiceExist cost:[").append(currentTimeMillis3 - currentTimeMillis).append("]");
                    return true;
                } catch (Exception e2) {
                    long currentTimeMillis4 = System.currentTimeMillis();
                    new StringBuilder("checkServiceExist cost:[").append(currentTimeMillis4 - currentTimeMillis).append("]");
                    return false;
                }
            } catch (Throwable th) {
                long currentTimeMillis5 = System.currentTimeMillis();
                new StringBuilder("checkServiceExist cost:[").append(currentTimeMillis5 - currentTimeMillis).append("]");
                throw th;
            }
        }
        return false;
    }

    /**
     * Looks for a file with the given name in nine fixed directories and returns 1 on the first
     * hit, otherwise 0. For example, with "su", the file /system/xbin/su existing gives 1 on the
     * third path tried.
     */
    private static int findBinary(String str) {
        String[] strArr = new String[9];
        strArr[0] = "/sbin/";
        strArr[1] = "/system/bin/";
        strArr[2] = "/system/xbin/";
        strArr[3] = "/data/local/xbin/";
        strArr[4] = "/data/local/bin/";
        strArr[5] = "/system/sd/xbin/";
        strArr[6] = "/system/bin/failsafe/";
        strArr[7] = "/data/local/";
        strArr[8] = "/data/local/tmp/";
        for (String file : strArr) {
            // Each path is the directory, which already ends in a slash, joined directly with the
            // name.
            if (new File(new StringBuilder(file).append(str).toString()).exists()) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Decodes the bytes as a TLV structure and returns the value under tag 32769 as a String. It
     * returns "" when the structure is not a directory, when its computed length is 0, or when
     * decoding throws MessageException.
     */
    public static String getChanllenge(ByteArray byteArray) {
        long currentTimeMillis = System.currentTimeMillis();
        TLV tlv = new TLV();
        String str;
        try {
            tlv.decode(byteArray);
            // Only a directory TLV can hold tagged children, so anything else yields an empty
            // challenge.
            if (!tlv.isDirectory()) {
                return "";
            }
            if (tlv.calcLength() == 0) {
                return "";
            }
            // The raw bytes are turned into text with the platform default charset.
            str = new String(tlv.getValueByTag(32769));
        } catch (MessageException e) {
            new StringBuilder("getChanllenge catch exception:[").append(e.toString()).append("]");
            str = "";
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        new StringBuilder("getChanllenge cost:[").append(currentTimeMillis2 - currentTimeMillis).append("]");
        return str;
    }

    /**
     * Reads the first column of the first row returned by the content URI, and returns str2
     * unchanged when the query yields null or no rows.
     */
    private static String getValue(Context context, String str, String str2) {
        Cursor query = context.getContentResolver().query(Uri.parse(str), null, null, null, null);
        // Both branches close a non-null cursor, so an empty result does not leave it open.
        if (query != null && query.getCount() > 0) {
            query.moveToFirst();
            str2 = query.getString(0);
            query.close();
        } else if (!(query == null || query.isClosed())) {
            query.close();
        }
        return str2;
    }

    /**
     * Reports whether this app's own ApplicationInfo has the FLAG_DEBUGGABLE bit (value 2) set;
     * any lookup failure counts as not debuggable.
     */
    private static boolean isDebug(Context context) {
        boolean z = true;
        try {
            if ((context.getPackageManager().getApplicationInfo(context.getPackageName(), 16384).flags & 2) == 0) {
                z = false;
            }
            return z;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Probes only once per process: after the first call, the cached 0 or 1 is returned without
     * touching the file system.
     */
    public static int isDeviceRooted() {
        if (mIsRootDevice != -1) {
            return mIsRootDevice;
        }
        // Set to 0 before probing, so an exception in findBinary leaves 0 cached and the probe is
        // not retried.
        mIsRootDevice = 0;
        try {
            mIsRootDevice = findBinary("su");
        } catch (Exception e) {
        }
        return mIsRootDevice;
    }

    /**
     * Decides whether the app talks to the live gateway: a URL containing "alipay.net" means not
     * online. Any failure to get a context, read metadata or query the setting resolves to true.
     */
    public static final boolean isOnline() {
        Context applicationContext;
        try {
            // With no application instance available, the method assumes online.
            applicationContext = AlipayApplication.getInstance().getApplicationContext();
        } catch (Exception e) {
            return true;
        }
        if (applicationContext != null) {
            try {
                // Reads the "mobilegw.url" value from the manifest metadata; missing metadata
                // throws here and is handled in the catch below.
                String string = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), 128).metaData.getString("mobilegw.url");
                if (!TextUtils.isEmpty(string)) {
                    // A non-empty manifest URL decides the answer outright. For example, a URL
                    // containing "alipay.net" returns false, and any other URL returns true.
                    return !string.contains("alipay.net");
                }
            } catch (Exception e2) {
                // If the failure can be logged, control falls through to the gateway check below;
                // only a failure while logging returns true straight away.
                try {
                    AuthenticatorLOG.error(e2);
                } catch (Exception e4) {
                    return true;
                }
            }
            try {
                // Debuggable builds take the gateway from the settings content provider, with mUrl
                // as the fallback; other builds use mUrl directly. The result is false only if
                // that URL contains "alipay.net".
                return (isDebug(applicationContext) ? getValue(applicationContext, "content://com.alipay.setting/GWFServerUrl", mUrl) : mUrl).contains("alipay.net") ? false : true;
            } catch (Exception e3) {
                return true;
            }
        }
        return true;
    }

    /**
     * Maps result code i (100 to 131, or 403 to 405) to a StubTag name and logs it under the
     * bundle's KEY_OPERATIONT_TYPE with a cost of 0. The bundle must be non-null.
     */
    public static void logResult(Bundle bundle, int i) {
        switch (i) {
            case 100:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPSUCCESS.toString(), "");
                return;
            case 101:
                // For a failure, the vendor error code is preferred over the generic error code;
                // with neither present, null is passed, and logStub writes it as "null".
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPFAILED.toString(), bundle.getString("KEY_VENDOR_ERROR_CODE") == null ? bundle.getString("KEY_ERROR_CODE") == null ? null : bundle.getString("KEY_ERROR_CODE") : bundle.getString("KEY_VENDOR_ERROR_CODE"));
                return;
            case 102:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPCANCELED.toString(), "");
                return;
            case 103:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPNO_MATCH.toString(), "");
                return;
            case 104:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPINCORRECT_ORIGIN.toString(), "");
                return;
            case 105:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPNOT_INSTALLED.toString(), "");
                // Besides logging, this case records a diagnose code for the missing service.
                DiagnoseInfo.setDiagnoseCode(DiagnoseInfo.DiagnoseCode.AFP_DIAG_SERVICE_NOT_INSTALLED);
                return;
            case 106:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPNOT_COMPATIBLE.toString(), "");
                return;
            case 107:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPAPP_NOT_FOUND.toString(), "");
                return;
            case 108:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPUPDATE.toString(), "");
                return;
            case 109:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPTRANSACTION_ERROR.toString(), "");
                return;
            case 110:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPTSI_ERROR.toString(), "");
                return;
            case 111:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPNOT_SUPPORT.toString(), "");
                return;
            case 112:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPNOT_REGISTERED_FINGERPRINT.toString(), "");
                return;
            case 113:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPTIMEOUT.toString(), "");
                return;
            case 114:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPNOT_ENROLLED.toString(), "");
                return;
            case 115:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPNOT_ENABLED.toString(), "");
                // This case logs the FPNOT_ENABLED tag but records the not-enrolled diagnose code.
                DiagnoseInfo.setDiagnoseCode(DiagnoseInfo.DiagnoseCode.AFP_DIAG_NOT_ENROLLED);
                return;
            case 116:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPSENSOR_ERROR.toString(), "");
                return;
            case 117:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPUSER_NOTREGISTER.toString(), "");
                return;
            case 118:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPFINGERPRINT_BUSY.toString(), "");
                return;
            case 119:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPREGISTERFINGER_DELETE.toString(), "");
                return;
            case 120:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPHARDWARE_ERROR.toString(), "");
                return;
            case 121:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPCHANGE_TO_PASSWORD.toString(), "");
                return;
            case 122:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPAUTHSERVICE_OK.toString(), "");
                return;
            case 123:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPBLUETOOTH_OFF.toString(), "");
                return;
            case 124:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPROOT.toString(), "");
                return;
            case 125:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPNO_BLUETOOTH_MAC.toString(), "");
                return;
            case 126:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPSERVICE_START_ERROR.toString(), "");
                return;
            case 127:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPSERVICE_OLD.toString(), "");
                return;
            case 128:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPDEVICE_TYPE_UNKNOWN.toString(), "");
                return;
            case 129:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPSYSTEMBLOCK.toString(), "");
                return;
            case 130:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPSERVICE_DISABLED.toString(), "");
                return;
            case 131:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPDEVICE_NOT_SUPPORT_AREA.toString(), "");
                return;
            case 403:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPPERMISSION_DENY.toString(), "");
                return;
            case 404:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPOPEN_VENDOR_FP_AUTH_FAILED.toString(), "");
                return;
            case 405:
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPTEE_INVOKE_RETURN_NULL.toString(), "");
                return;
            default:
                // Any other code is logged as FPUNKONOW with the code in the extend field. For
                // example, i = 200 gives "XY-FP-UNKNOW:200".
                logStub(bundle.getInt("KEY_OPERATIONT_TYPE"), 0, AlipayWalletUtil$StubTag.FPUNKONOW.toString(), new StringBuilder("XY-FP-UNKNOW:").append(i).toString());
                return;
        }
    }

    /**
     * Builds and emits one behaviour record for operation code i, with cost j written as param3,
     * result description str and extend code str2. The operation code picks both the case ID and
     * the seed ID, and some operations are also mirrored to LogCollect and BioBizLogger.
     */
    public static void logStub(int i, long j, String str, String str2) {
        Behavor behavor = new Behavor();
        // Device profile, for example "ROOT:false|PRODUCT:x|VENDOR:y|IFAA_Version:NA". The first
        // logStub call also triggers the root probe.
        behavor.setParam1(new StringBuilder("ROOT:").append(isDeviceRooted() == 1 ? "true" : "false").append("|PRODUCT:").append(Build.PRODUCT).append("|VENDOR:").append(Build.MANUFACTURER).append("|IFAA_Version:").append(mVersion).toString());
        // Default description; several cases below replace it, for instance with the FPSTART form
        // or FPFAILED.
        behavor.setParam2(new StringBuilder("DESC:").append(str).toString());
        behavor.setBehaviourPro(mBehavorPro);
        behavor.setLoggerLevel(1);
        // A null extend code is stored as the text "null", so the parameter is always present.
        behavor.addExtParam(PREFIX_EXTEND, str2 == null ? "null" : str2);
        behavor.setParam3(String.valueOf(j));
        // Case ID by band: i = 9 gives the SDK ID, i = 259 falls through both tests and gets the
        // TEE ID, and i = 515 or 768 gets the service ID.
        if (i < 257) {
            behavor.setUserCaseID(sdkUserCaseID);
        } else if (257 > i || i >= 512) {
            behavor.setUserCaseID(serviceUserCaseID);
        } else {
            behavor.setUserCaseID(teeUserCaseID);
        }
        // Chooses the seed ID and any extra output for each known operation; operations not listed
        // keep no seed ID.
        switch (i) {
            case 0:
                LogCollect.logPf(operationToString(i), new StringBuilder().append(AlipayWalletUtil$SDKStub.SDKFPInit.toString()).append("[").append(j).append("]").toString());
                behavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPInit.toString());
                break;
            case 2:
                behavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPReg.toString());
                LogCollect.logPf(operationToString(i), AlipayWalletUtil$StubTag.FPSTART.toString());
                // Start events (2, 3 and 4) share their seed IDs with the result events (8, 9 and
                // 10) and are told apart by the "DESC:FPSTART|" form of param2.
                behavor.setParam2(new StringBuilder(PREFIX).append(AlipayWalletUtil$StubTag.FPSTART.toString()).append("|").append(str).toString());
                break;
            case 3:
                behavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPAuth.toString());
                LogCollect.logPf(operationToString(i), AlipayWalletUtil$StubTag.FPSTART.toString());
                behavor.setParam2(new StringBuilder(PREFIX).append(AlipayWalletUtil$StubTag.FPSTART.toString()).append("|").append(str).toString());
                break;
            case 4:
                behavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPDeReg.toString());
                LogCollect.logPf(operationToString(i), AlipayWalletUtil$StubTag.FPSTART.toString());
                behavor.setParam2(new StringBuilder(PREFIX).append(AlipayWalletUtil$StubTag.FPSTART.toString()).append("|").append(str).toString());
                break;
            case 8:
                behavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPReg.toString());
                // Registration and auth results also go to BioBizLogger when an instance exists. A
                // null str2 becomes "EXTENDCODEnull" here, because StringBuilder appends null as
                // the text "null".
                if (BioBizLogger.getInstance(null) != null) {
                    BioBizLogger.getInstance(null).setResult(new StringBuilder(PREFIX).append(str).toString(), new StringBuilder(PREFIX_EXTEND).append(str2).toString());
                }
                LogCollect.logPf(operationToString(i), new StringBuilder(PREFIX).append(str).toString());
                behavor.setParam2(new StringBuilder(PREFIX).append(str).toString());
                break;
            case 9:
                behavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPAuth.toString());
                behavor.setParam2(new StringBuilder(PREFIX).append(str).toString());
                if (BioBizLogger.getInstance(null) != null) {
                    BioBizLogger.getInstance(null).setResult(new StringBuilder(PREFIX).append(str).toString(), new StringBuilder(PREFIX_EXTEND).append(str2).toString());
                }
                LogCollect.logPf(operationToString(i), new StringBuilder(PREFIX).append(str).toString());
                break;
            case 10:
                behavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPDeReg.toString());
                LogCollect.logPf(operationToString(i), new StringBuilder(PREFIX).append(str).toString());
                behavor.setParam2(new StringBuilder(PREFIX).append(str).toString());
                break;
            case 12:
                LogCollect.logPf(operationToString(i), new StringBuilder().append(AlipayWalletUtil$SDKStub.SDKFPGetDeviceID.toString()).append("[").append(j).append("]").toString());
                behavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPGetDeviceID.toString());
                break;
            case 13:
                LogCollect.logPf(operationToString(i), new StringBuilder().append(AlipayWalletUtil$SDKStub.SDKFPGetIdNum.toString()).append("[").append(j).append("]").toString());
                behavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPGetIdNum.toString());
                break;
            case 14:
                LogCollect.logPf(operationToString(i), new StringBuilder().append(AlipayWalletUtil$SDKStub.SDKFPGetUserStatus.toString()).append("[").append(j).append("]").toString());
                behavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPGetUserStatus.toString());
                break;
            // Codes 17 and 515 are logged alike, under the FPCheckUpdate seed ID.
            case 17:
            case FP_CHECKUPDATE:
                LogCollect.logPf(operationToString(i), new StringBuilder().append(AlipayWalletUtil$ServiceStub.FPCheckUpdate.toString()).append("[").append(j).append("]").toString());
                behavor.setSeedID(AlipayWalletUtil$ServiceStub.FPCheckUpdate.toString());
                break;
            case FP_DIAGNOSE:
                behavor.setSeedID(AlipayWalletUtil$SDKStub.SDKFPDiag.toString());
                // Diagnosis records keep str as given, without the "DESC:" prefix.
                behavor.setParam2(str);
                break;
            case 512:
                LogCollect.logPf(operationToString(i), new StringBuilder().append(AlipayWalletUtil$ServiceStub.FPGetAAID.toString()).append("[").append(j).append("]").toString());
                // A null result description is recorded as "DESC:FPFAILED" instead of "DESC:null".
                if (str == null) {
                    behavor.setParam2(new StringBuilder(PREFIX).append(AlipayWalletUtil$StubTag.FPFAILED.toString()).toString());
                }
                behavor.setSeedID(AlipayWalletUtil$ServiceStub.FPGetAAID.toString());
                break;
            case 513:
                LogCollect.logPf(operationToString(i), new StringBuilder().append(AlipayWalletUtil$ServiceStub.FPGetIds.toString()).append("[").append(j).append("]").toString());
                behavor.setSeedID(AlipayWalletUtil$ServiceStub.FPGetIds.toString());
                break;
            case 514:
                LogCollect.logPf(operationToString(i), new StringBuilder().append(AlipayWalletUtil$ServiceStub.FPStartFpManager.toString()).append("[").append(j).append("]").toString());
                behavor.setSeedID(AlipayWalletUtil$ServiceStub.FPStartFpManager.toString());
                break;
            case 257:
                LogCollect.logPf(operationToString(i), new StringBuilder().append(AlipayWalletUtil$TEEStub.TEEFPGetDeviceID.toString()).append("[").append(j).append("]").toString());
                if (str == null) {
                    behavor.setParam2(new StringBuilder(PREFIX).append(AlipayWalletUtil$StubTag.FPFAILED.toString()).toString());
                }
                behavor.setSeedID(AlipayWalletUtil$TEEStub.TEEFPGetDeviceID.toString());
                break;
            case 258:
                LogCollect.logPf(operationToString(i), new StringBuilder().append(AlipayWalletUtil$TEEStub.TEEFPReg.toString()).append("[").append(j).append("]").toString());
                if (str == null) {
                    behavor.setParam2(new StringBuilder(PREFIX).append(AlipayWalletUtil$StubTag.FPFAILED.toString()).toString());
                }
                behavor.setSeedID(AlipayWalletUtil$TEEStub.TEEFPReg.toString());
                break;
            case 259:
                LogCollect.logPf(operationToString(i), new StringBuilder().append(AlipayWalletUtil$TEEStub.TEEFPAuth.toString()).append("[").append(j).append("]").toString());
                if (str == null) {
                    behavor.setParam2(new StringBuilder(PREFIX).append(AlipayWalletUtil$StubTag.FPFAILED.toString()).toString());
                }
                behavor.setSeedID(AlipayWalletUtil$TEEStub.TEEFPAuth.toString());
                break;
            case 260:
                LogCollect.logPf(operationToString(i), new StringBuilder().append(AlipayWalletUtil$TEEStub.TEEFPDeReg.toString()).append("[").append(j).append("]").toString());
                if (str == null) {
                    behavor.setParam2(new StringBuilder(PREFIX).append(AlipayWalletUtil$StubTag.FPFAILED.toString()).toString());
                }
                behavor.setSeedID(AlipayWalletUtil$TEEStub.TEEFPDeReg.toString());
                break;
            case 261:
                LogCollect.logPf(operationToString(i), new StringBuilder().append(AlipayWalletUtil$TEEStub.TEEFPGetUserStatus.toString()).append("[").append(j).append("]").toString());
                if (str == null) {
                    behavor.setParam2(new StringBuilder(PREFIX).append(AlipayWalletUtil$StubTag.FPFAILED.toString()).toString());
                }
                behavor.setSeedID(AlipayWalletUtil$TEEStub.TEEFPGetUserStatus.toString());
                break;
            // Codes such as 1, 262 or 263 get no seed ID and no LogCollect entry, but the record
            // is still emitted with its case ID and description.
            default:
                break;
        }
        new StringBuilder("Operation:").append(behavor.getSeedID() == null ? Integer.valueOf(i) : behavor.getSeedID());
        new StringBuilder("resultCode:").append(behavor.getParam2());
        new StringBuilder("performance:").append(behavor.getParam3());
        new StringBuilder("extendCode:").append(behavor.getExtParams().get("EXTENDCODE"));
        // The record is sent only here, after all fields are set, so any field change must come
        // before this call.
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Readable operation names for LogCollect. SDK start codes, SDK result codes and TEE codes can
     * share a name: 2, 8 and 258 all give "RegisterFingerPrint".
     */
    public static String operationToString(int i) {
        switch (i) {
            case 0:
                return "initVendorClient";
            case 1:
                return "LOGIN_REQUEST";
            case 2:
            case 258:
                return "RegisterFingerPrint";
            case 3:
            case 259:
                return "Authentication";
            case 4:
            case 260:
                return "DeRegisterFingerPrint";
            case 5:
                return "QUERYTOKENS_REQUEST";
            case 6:
                return "initVendorClient";
            case 7:
                return "LOGIN_RESPONSE";
            case 8:
                return "RegisterFingerPrint";
            case 9:
                return "Authentication";
            case 10:
                return "DeRegisterFingerPrint";
            case 11:
                return "QUERYTOKENS_RESPONSE";
            case 12:
            case 257:
                return "getDeviceID";
            case 13:
                return "queryFingerPrints";
            case 14:
            case 261:
                return "queryUserStatus";
            case 15:
                return "preparekeypare";
            case 16:
                return "OPEN_FINGERPRINT_MANAGER";
            case 17:
            case FP_CHECKUPDATE:
                return "checkUpdate";
            case 18:
                return "updateTA";
            case 263:
                return "getTAVersion";
            case 512:
                return "getAAID";
            case 513:
                return "getIds";
            case 514:
                return "startFpManager";
            case FP_DIAGNOSE:
                return "FP_DIAGNOSE";
            // Codes without a case, including 262 (TEE_PREPARE_KEYPAIR), return "unknown".
            default:
                return "unknown";
        }
    }
}
