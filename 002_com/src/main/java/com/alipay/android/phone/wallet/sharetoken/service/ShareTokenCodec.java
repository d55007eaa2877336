/*
 * Computes and checks the two-character CRC32 sign that follows a share token, and calls an AVMP
 * security-guard instance for encrypted decoding. getTokenSign produces the sign a token should
 * carry. extractToken scans text for a kernel whose trailing two characters match that sign, using
 * the alphanumeric table, any configured tables, or the built-in Han table. For 8-character
 * kernels with an encryption config, extractToken first tries AVMP decoding. The AVMP handle lives
 * in the shared static field: initAvmpInstance creates it once, and decryptToken and getConfigTime
 * use it. Failures are logged and returned as an empty string or -1 instead of being thrown.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.avmp.IAVMPGenericComponent;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenLog;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

public final class ShareTokenCodec {
    /**
     * Radix-62 digit table for tokens made only of ASCII letters and digits; callers pair it with
     * 62 and 3844 = 62 * 62 as radix and modulus in getCrcCode.
     */
    private static final String ALPHANUMERIC_CODE_TABLE = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Fallback table for tokens that are not purely alphanumeric; callers pair it with radix 155
     * and modulus 24025 = 155 * 155.
     */
    private static final String HANS_CODE_TABLE = "\u9706\u8861\u5112\u9759\u7ff0\u5fc6\u4e3d\u8000\u827a\u5dcd\u5170\u96ea\u5c27\u6167\u8fea\u8d5b\u777f\u5fb7\u96c5\u683c\u7eb3\u6b23\u7ef4\u9510\u4f73\u6c83\u665f\u6377\u798f\u8fbe\u4eae\u540d\u6b27\u7279\u8fb0\u5eb7\u94a7\u6b63\u84dd\u6602\u805a\u7565\u6c47\u5b87\u666e\u65af\u6052\u8f89\u7f18\u878d\u8a89\u8bda\u82f1\u8679\u82ac\u99a8\u8fc8\u806a\u5792\u701a\u9a81\u5148\u4f9d\u54f2\u66d9\u6e32\u745c\u83cf\u6613\u5a01\u9053\u552f\u6708\u4e39\u6587\u9999\u9f0e\u514b\u5229\u5361\u60a6\u660e\u7965\u9038\u81f4\u54c1\u5ead\u6714\u80b2\u542f\u632f\u8046\u7fcc\u8fce\u8317\u6770\u667a\u5a77\u8d8a\u6dfc\u4e1a\u610f\u83c1\u840c\u8bed\u8363\u8d6b\u5b81\u94ed\u6bc5\u81fb\u71d5\u707f\u9e92\u9e64\u51e1\u5de7\u79be\u7af9\u5e06\u79c0\u5b97\u8679\u7eaa\u4ead\u4fca\u579a\u79cb\u5029\u5bb8\u831c\u7433\u83e1\u8431\u76db\u4e9a\u534e\u6cf0\u946b\u521b\u661f\u8054\u6668\u745e\u5f69\u66e6\u666f\u5e06\u9a70\u901a\u9a8f\u9886\u8fc5\u9014\u76ca";

    /**
     * Null until initAvmpInstance succeeds; decryptToken and getConfigTime dereference it inside
     * try blocks, so a null handle ends in their fallback values.
     */
    public static IAVMPGenericComponent.IAVMPGenericInstance avmpInstance;

    // Looks for a token followed by its two-character CRC sign, scanning from the end of the text.
    public static String extractToken(String text, int i, String encConfig, String codeTable) {
        // i is the kernel length; a full token is the kernel plus two sign characters, hence i + 2
        // here and below.
        ShareTokenLog.debug5("TokenWrapper", "tokenLength:" + (i + 2) + " kernelTokenLength:" + i);
        // Only 8-character kernels with a non-empty encryption config try AVMP first; the elapsed
        // time is reported as avmpTime, and an empty decode result falls through to the CRC scan.
        if (i == 8 && !TextUtils.isEmpty(encConfig)) {
            long currentTimeMillis = System.currentTimeMillis();
            if (!TextUtils.isEmpty(encConfig) && avmpInstance == null) {
                initAvmpInstance();
            }
            String invokeJniDecodeToken = decryptToken(encConfig, codeTable, text);
            Map hashMap = new HashMap();
            hashMap.put("avmpTime", String.valueOf(System.currentTimeMillis() - currentTimeMillis));
            SpmTracker.expose(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity(), "a310.b4964", "beehive", hashMap);
            if (!TextUtils.isEmpty(invokeJniDecodeToken)) {
                return invokeJniDecodeToken;
            }
        }
        int i2 = i + 2;
        int i3;
        if (text.length() >= i2) {
            i3 = 0;
            // Windows move leftward from the end of the text one character at a time, so the
            // rightmost match wins. Example: length 15, i = 8, i2 = 10 gives i3 = 0..5, from
            // substring(5,15) to substring(0,10); each window splits into an 8-character kernel
            // and a 2-character sign.
            while (i3 < (text.length() - i2) + 1) {
                try {
                    String substring = text.substring((text.length() - i3) - i2, text.length() - i3);
                    String substring2 = substring.substring(0, substring.length() - 2);
                    String substring3 = substring.substring(substring.length() - 2, substring.length());
                    // An all-alphanumeric window is checked only against the 62-character table;
                    // on a mismatch the scan moves to the next window without trying other tables.
                    if (isAlphanumeric(substring, i2)) {
                        if (TextUtils.equals(substring3, getCrcCode(substring2, ALPHANUMERIC_CODE_TABLE, 62, 3844))) {
                            return substring2;
                        }
                    } else {
                        // Other windows try each comma-separated configured table from last to
                        // first, with its own length as radix and that length squared as modulus,
                        // then the built-in Han table, then the alphanumeric table.
                        codeTable = ShareTokenUtil.getConfig("SHARE_TOKEN_CODE_TABLE_ARRAY");
                        if (!TextUtils.isEmpty(codeTable)) {
                            String[] split = codeTable.split(",");
                            if (split != null && split.length > 0) {
                                int length = split.length - 1;
                                while (length >= 0) {
                                    String str = split[length];
                                    if (TextUtils.equals(substring3, getCrcCode(substring2, str, str.length(), str.length() * str.length()))) {
                                        ShareTokenLog.debug5("TokenWrapper", "tableConfig check");
                                        return substring2;
                                    }
                                    length--;
                                }
                            }
                        }
                        if (!(TextUtils.isEmpty(substring2) || !TextUtils.equals(substring3, getCrcCode(substring2, HANS_CODE_TABLE, 155, 24025)))) {
                            ShareTokenLog.debug5("TokenWrapper", "dictHans check");
                            return substring2;
                        } else if (!(TextUtils.isEmpty(substring2) || !TextUtils.equals(substring3, getCrcCode(substring2, ALPHANUMERIC_CODE_TABLE, 62, 3844)))) {
                            return substring2;
                        }
                    }
                    i3++;
                } catch (Throwable th) {
                    ShareTokenLog.error9("TokenWrapper", "check error", th);
                    return "";
                }
            }
        }
        // An empty string means no token was found; this includes text shorter than i + 2.
        return "";
    }

    /**
     * Checks only the first length characters against ASCII 0-9, a-z and A-Z, so length must not
     * exceed text.length().
     */
    private static boolean isAlphanumeric(String text, int length) {
        for (int i = 0; i < length; i++) {
            char ch = text.charAt(i);
            if (((ch < '0' || ch > '9') && (ch < 'a' || ch > 'z')) && (ch < 'A' || ch > 'Z')) {
                return false;
            }
            ShareTokenLog.debug5("", "");
        }
        return true;
    }

    // Maps the CRC32 of the text to two characters of the code table.
    private static String getCrcCode(String text, String codeTable, int i, int i2) {
        // getBytes uses the platform default charset, so the CRC of non-ASCII text depends on it.
        CRC32 crc32 = new CRC32();
        crc32.update(text.getBytes());
        // The CRC is reduced modulo i2 (i squared at every call site) and written as two base-i
        // digits, high then low. Example with the 62 table: CRC 10000 gives 10000 % 3844 = 2312;
        // 2312 / 62 = 37 is 'B' and 2312 % 62 = 18 is 'i', so the sign is "Bi".
        long value = crc32.getValue() % ((long) i2);
        return String.valueOf(codeTable.charAt((int) (value / ((long) i)))) + String.valueOf(codeTable.charAt((int) (value % ((long) i))));
    }

    public static String decryptToken(String encConfig, String codeTable, String token) {
        String result = "";
        // A null table becomes empty so its byte length can still be passed; failures from the
        // other arguments are caught below.
        if (codeTable == null) {
            codeTable = "";
        }
        ShareTokenLog.debug5("TokenWrapper", "sEncConfig:" + encConfig + " sCodeTable:" + codeTable);
        try {
            // Each argument goes in as a byte array followed by its byte length, then the constant
            // 300; the returned bytes are turned back into text with the default charset.
            return new String((byte[]) avmpInstance.invokeAVMP("decode_token", new byte[0].getClass(), new Object[]{codeTable.getBytes(), Integer.valueOf(codeTable.getBytes().length), encConfig.getBytes(), Integer.valueOf(encConfig.getBytes().length), token.getBytes(), Integer.valueOf(token.getBytes().length), Integer.valueOf(300)}));
        } catch (Throwable th) {
            ShareTokenLog.error9("TokenWrapper", "invokeAVMPDecode", th);
            // Any failure, including a null avmpInstance, is reported as avmp_crash 1003 and gives
            // an empty string, which extractToken treats as a cue to fall back to the CRC scan.
            LoggerFactory.getMonitorLogger().mtBizReport("ShareToken", "avmp_crash", "1003", null);
            return result;
        }
    }

    public static String getTokenSign(String token) {
        String result = "";
        if (TextUtils.isEmpty(token)) {
            return result;
        }
        try {
            ShareTokenLog.debug5("TokenWrapper", "getTokenSign:" + token);
            // Matches extractToken: a purely alphanumeric token gets a sign from the 62-character
            // table.
            if (isAlphanumeric(token, token.length())) {
                return getCrcCode(token, ALPHANUMERIC_CODE_TABLE, 62, 3844);
            }
            if (!TextUtils.isEmpty(token)) {
                String codeTable = "";
                // Other tokens are signed with the last configured table, which extractToken tries
                // first, or with the built-in Han table when no table is configured.
                String tableConfig = ShareTokenUtil.getConfig("SHARE_TOKEN_CODE_TABLE_ARRAY");
                if (!TextUtils.isEmpty(tableConfig)) {
                    String[] split = tableConfig.split(",");
                    if (split != null && split.length > 0) {
                        codeTable = split[split.length - 1];
                    }
                }
                String str;
                if (TextUtils.isEmpty(codeTable)) {
                    str = HANS_CODE_TABLE;
                } else {
                    str = codeTable;
                }
                return getCrcCode(token, str, str.length(), str.length() * str.length());
            }
        } catch (Throwable th) {
            ShareTokenLog.error9("TokenWrapper", "getTokenSign error", th);
        }
        // Reached for empty input or after a caught exception.
        return result;
    }

    public static boolean initAvmpInstance() {
        boolean z;
        float tms;
        // Locking on the class lets concurrent callers create at most one instance; an existing
        // instance also counts as success.
        synchronized (ShareTokenCodec.class) {
            z = true;
            tms = Float.MIN_VALUE;
            try {
                if (avmpInstance != null) {
                    ShareTokenLog.debug5("TokenWrapper", "AVMP instance has been initialized");
                } else {
                    avmpInstance = ((IAVMPGenericComponent) SecurityGuardManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).getInterface(IAVMPGenericComponent.class)).createAVMPInstance("sharetoken", "sharetoken");
                }
            } catch (Throwable th) {
                ShareTokenLog.error9("TokenWrapper", "unkown exception has occured", th);
                LoggerFactory.getMonitorLogger().mtBizReport("ShareToken", "avmp_init", "1001", null);
                // false only when creation threw; the field then stays null.
                z = false;
            }
        }
        return z;
    }

    public static int getConfigTime() {
        try {
            // Parses the AVMP config time as decimal text; returns -1 on any failure, including a
            // missing instance or non-numeric output.
            return Integer.parseInt(new String((byte[]) avmpInstance.invokeAVMP("get_configtime", new byte[0].getClass())));
        } catch (Throwable th) {
            ShareTokenLog.error9("TokenWrapper", "getConfigTimeVersion", th);
            return -1;
        }
    }
}
