/*
 * Builds dynamic codes and one-time passwords. genDynamicId turns an index and uid into either an
 * 18-digit scrambled barcode or a sound-wave code via AlipayIDCode. It also schedules a background
 * monitor task. genM2SoundCode takes such a barcode apart again and builds the matching sound-wave
 * code from its recovered index and its trailing six digits. encryptBarcode and decodeBarcode are
 * inverse digit transforms over the middle ten digits. getOtp asks the native APSE library for a
 * six-digit code whose counter comes from the device clock corrected by getServerTimeDiff.
 */
package com.alipay.mobile.security.otp.service.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TimeService;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.security.otp.service.AlipayIDCode;
import com.alipay.mobile.security.otp.service.LogAgentUtil;
import com.alipay.mobile.security.senative.APSE;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GenerateOtpHelper {

    /**
     * Two uppercase hex characters per byte, with a leading zero added for values below 16, so
     * 0x0A becomes "0A".
     */
    private static final String toHexUpper(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer(bytes.length);
        String sTemp;
        for (int i = 0; i < bytes.length; i++) {
            sTemp = Integer.toHexString(0xFF & bytes[i]);
            if (sTemp.length() < 2)
                stringBuffer.append(0);
            stringBuffer.append(sTemp.toUpperCase());
        }
        return stringBuffer.toString();
    }

    private static String joinDigits(int[] digits) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int d : digits) {
            stringBuffer.append(d);
        }
        return stringBuffer.toString();
    }

    /**
     * Returns the SHA-1 digest of the UTF-8 bytes of in, which is 20 bytes long.
     */
    private static byte[] sha1Digest(String in) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA1");
            digest.reset();
            digest.update(in.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            LogUtil.error("GenerateOtpHelper", e);
        } catch (UnsupportedEncodingException e) {
            LogUtil.error("GenerateOtpHelper", e);
        }
        return digest.digest();
    }

    /**
     * Expects 18 digits: positions 0-1 are a prefix, 2-11 the middle and 12-17 the right part. A
     * non-digit character throws NumberFormatException. The output keeps "28" and the right part
     * unchanged and scrambles only the middle.
     */
    private static String encryptBarcode(String barcode) {
        int[] barcodeDigits = new int[barcode.length()];
        for (int i = 0; i < barcode.length(); i += 1) {
            barcodeDigits[i] = Integer.parseInt(barcode.substring(i, i + 1));
        }

        int[] barcodeRight = new int[6];
        int[] barcodeMiddle = new int[10];
        int[] barcodeMiddleEncrypted = new int[10];

        System.arraycopy(barcodeDigits, 2, barcodeMiddle, 0, 10);
        System.arraycopy(barcodeDigits, 12, barcodeRight, 0, 6);

        for (int i = 0; i <= 9; i++) {
            // Each middle digit is mixed with right[i % 6], which cycles through the six right
            // digits. For example, middle 4 with right 5 gives (428 + 5) % 10 = 3. Since 107 is 7
            // mod 10 and 7 shares no factor with 10, the step can be undone.
            barcodeMiddleEncrypted[i] = (barcodeMiddle[i] * 107 + barcodeRight[i % 6]) % 10;
        }

        String barcodeEncrypted = "28" + joinDigits(barcodeMiddleEncrypted)
                + joinDigits(barcodeRight);
        LogUtil.info("GenerateOtpHelper", "条码 加密前=" + barcode + "   加密后=" + barcodeEncrypted);
        return barcodeEncrypted;
    }

    /**
     * Reverses encryptBarcode on the middle ten digits and returns only those ten digits, not the
     * whole barcode.
     */
    private static String decodeBarcode(String barcodeEncrypted) {
        int decryptedBarcode[] = new int[barcodeEncrypted.length()];
        for (int i = 0; i < barcodeEncrypted.length(); i += 1) {
            decryptedBarcode[i] = Integer.parseInt(barcodeEncrypted.substring(i, i + 1));
        }

        int barcodeRight[] = new int[6];
        int barcodeMiddle[] = new int[10];
        int barcodeMiddleEncrypted[] = new int[10];

        System.arraycopy(decryptedBarcode, 2, barcodeMiddle, 0, 10);
        System.arraycopy(decryptedBarcode, 12, barcodeRight, 0, 6);

        int barcodeSource;
        for (int i = 0; i <= 9; i++) {
            // Multiplying by 3 undoes the factor 107, because 107 * 3 = 321 is 1 mod 10, and
            // adding 10 keeps the difference non-negative. Continuing the example, (3 - 5 + 10) *
            // 3 = 24, and 24 % 10 = 4 restores the digit.
            barcodeSource = ((barcodeMiddle[i] - barcodeRight[i % 6] + 10) * 3) % 10;
            barcodeMiddleEncrypted[i] = barcodeSource;
        }

        StringBuffer barcodeDecPrint = new StringBuffer();
        for (int i = 0; i < 10; i++) {
            barcodeDecPrint.append(String.valueOf(barcodeMiddleEncrypted[i]));
        }

        return barcodeDecPrint.toString();
    }

    /**
     * For OTP_BARCODE, index and uid must parse as longs. They are zero-padded to 10 and 6 digits,
     * so index 123 and uid 45 give 280000000123000045 (18 digits) before scrambling. Other types
     * pass "0" and the hex forms of index and uid to formTidUidIndexAndOtp.
     */
    public static String genDynamicId(String otpType, String uid, String index, String tid) {
        LogUtil.debug("GenerateOtpHelper", "获取otp动态数据 index=" + OtpStringUtils.stringToFormatStr8(index));

        String dynamicId = null;
        if (OtpManager.OTP_BARCODE.equals(otpType)) {
            // 索引补齐10位，uid补齐6位，共16位
            String serialNum = String.format("%010d", Long.valueOf(index));
            String account = String.format("%06d", Long.valueOf(uid));
            String barcode = "28" + serialNum + account;
            // 本地加密
            dynamicId = encryptBarcode(barcode);
        } else {
            dynamicId = AlipayIDCode.formTidUidIndexAndOtp(
                    "0", Long.toHexString(Long.parseLong(index)),
                    Long.toHexString(Long.parseLong(uid))
            );
            LogUtil.debug("GenerateOtpHelper", String.format("get sound wave %s, index %s, otp %s", dynamicId,
                    Long.toHexString(Long.parseLong(index))
                    , Long.toHexString(Long.parseLong(uid))));
        }

        // 异步执行 GenDynamicIdMonitorTask
        BackgroundExecutor.execute(new GenDynamicIdMonitorTask(tid, otpType, uid, index, dynamicId));

        return dynamicId;
    }

    /**
     * Empty or null input returns null. Otherwise dynamicId is read as a scrambled barcode from
     * genDynamicId: the last six digits are taken as they are, and decodeBarcode restores the
     * ten-digit index. Both go to formTidUidIndexAndOtp in hex, the same shape as the non-barcode
     * branch of genDynamicId.
     */
    public static String genM2SoundCode(String dynamicId) {
        LogUtil.info("GenerateOtpHelper", "start genM2SoundCode ,dynamicId = " + dynamicId);

        String soundWaveCode = null;
        if (TextUtils.isEmpty(dynamicId)) {
            return soundWaveCode;
        } else {

            String otpStr = dynamicId.substring(dynamicId.length() - 6);
            String decodeBarCode = decodeBarcode(dynamicId);
            Long index = Long.parseLong(decodeBarCode);
            Long otp = Long.parseLong(otpStr);

            soundWaveCode = AlipayIDCode.formTidUidIndexAndOtp(
                    "0", Long.toHexString(index),
                    Long.toHexString(otp)
            );
            LogUtil.debug("GenerateOtpHelper", LogUtil.KEY_BIZ_PREFIX + String.format("get sound wave soundWaveCode %s, index %s, otp %s, dynamicId %s", soundWaveCode,
                    Long.toHexString(index)
                    , Long.toHexString(otp), dynamicId));
        }

        return soundWaveCode;
    }

    /**
     * Returns a six-digit OTP or null. The counter is the corrected time in seconds divided by
     * step, so 1000 s with step 30 gives counter 33. Codes stay the same within one step window.
     */
    public static String getOtp(Context context, String seed, long step, boolean isSM3, String extraInfo, String riskTag) {
        String timeDiff = getServerTimeDiff();
        long startTime = System.currentTimeMillis() / 1000;
        // The difference is in seconds, and a positive value means the server clock is ahead of
        // the device.
        if (!TextUtils.isEmpty(timeDiff)) {
            startTime = System.currentTimeMillis() / 1000 + Long.parseLong(timeDiff);
        }

        APSE lib = APSE.getInstance(context);
        APSE.otpResult result = null;
        byte[] rawSeed = null;
        String otp = null;
        try {

            if (isSM3) {
                // The SM3 path hands the seed string and extraInfo to native code unchanged, with
                // no hex decoding here.
                result = lib.nativeHOTPSM3Safe(context, seed, extraInfo, startTime / step, 6);
                otp = result != null ? result.otp : null;
                String resultCodeSuffix = result != null ? result.reasonCode : null;
                LogUtil.debug("GenerateOtpHelper", LogUtil.KEY_BIZ_PREFIX + String.format("nativeHOTPSM3Safe get native otp %s, reasonCode %s" + ", seed %s, servertime %s,",
                        otp, resultCodeSuffix, OtpStringUtils.stringToFormatStr8(seed),
                        startTime));
                if (otp == null) {
                    LogAgentUtil.logBehavorEventLogger("OtpRisk", resultCodeSuffix, "sm3", riskTag, 1);
                }
            } else {
                // seed must be hex. When extraInfo is non-empty, its 20-byte SHA-1 digest is
                // appended, so a 16-byte seed becomes 36 bytes.
                byte[] innerSeed = HexUtil.hexStrToByteArray(seed);
                if (extraInfo == null || "".equals(extraInfo)) {
                    rawSeed = innerSeed;
                } else {
                    LogUtil.debug("GenerateOtpHelper", "init seed: " + OtpStringUtils.stringToFormatStr8(toHexUpper(innerSeed)));
                    LogUtil.debug("GenerateOtpHelper", "extraInfo : " + extraInfo);
                    byte[] extraInfoDigest = sha1Digest(extraInfo);
                    byte[] tmpSeed = new byte[innerSeed.length + extraInfoDigest.length];
                    System.arraycopy(innerSeed, 0, tmpSeed, 0, innerSeed.length);
                    System.arraycopy(extraInfoDigest, 0, tmpSeed, innerSeed.length, extraInfoDigest.length);
                    LogUtil.debug("GenerateOtpHelper", "extraBytes : " + toHexUpper(extraInfoDigest));
                    LogUtil.debug("GenerateOtpHelper", "final seed :" + OtpStringUtils.stringToFormatStr8(toHexUpper(tmpSeed)));

                    rawSeed = tmpSeed;
                }

                result = lib.nativeHOTPSafe(context, rawSeed, startTime / step, 6);
                otp = result != null ? result.otp : null;
                String resultCodeSuffix = result != null ? result.reasonCode : null;
                LogUtil.debug("GenerateOtpHelper", LogUtil.KEY_BIZ_PREFIX + String.format("nativeHOTPSafe get native otp %s, reasonCode %s" + ", seed %s, servertime %s",
                        otp, resultCodeSuffix, OtpStringUtils.stringToFormatStr8(toHexUpper(rawSeed)),
                        startTime));
                // A null native result is reported as OtpRisk with the native reasonCode, and is
                // labelled "old" to tell it from the SM3 path.
                if (otp == null) {
                    LogAgentUtil.logBehavorEventLogger("OtpRisk", resultCodeSuffix, "old", riskTag, 1);
                }
            }
        } catch (Exception e) {
            // Exceptions such as non-hex seed data are logged through logGetOtp with result "N"
            // and the SM3 flag; the method still returns otp as assigned so far.
            LogUtil.error("GenerateOtpHelper", "getOtp exception", e);

            String resultCode = "N";
            String op = String.valueOf(isSM3) + " getOtp";
            String seedName = "decryptSeed";
            String seedValue = OtpStringUtils.stringToFormatStr8(seed);
            String errorMsgName = "errorMsg";
            String errorMsgValue = e.getMessage();
            String extraInfoName = "extraInfo";
            String extraInfoValue = extraInfo;
            LogAgentUtil.logGetOtp(riskTag, resultCode, op, seedName, seedValue, errorMsgName, errorMsgValue, extraInfoName, extraInfoValue);
        }

        return otp;
    }

    /**
     * Computes server time minus device time in whole seconds, truncated toward zero by integer
     * division, so a server 1,500 ms behind gives "-1".
     */
    public static String getServerTimeDiff() {
        LogUtil.info("GenerateOtpHelper", "getServerTimeDiff from newFacePayOtpSharedDataStore");

        long serverTime = GenerateOtpHelper.getServerTimeMayOffline();
        LogUtil.info("GenerateOtpHelper", "get server time from framework with value:" + serverTime);
        String timeDiff = Long.toString((serverTime - System.currentTimeMillis()) / 1000);
        LogUtil.info("GenerateOtpHelper", "get timeDiff from framework " + timeDiff);

        return timeDiff;
    }

    /**
     * Looks up TimeService through the framework's service registry on every call and returns its
     * value, which getServerTimeDiff treats as milliseconds.
     */
    public static long getServerTimeMayOffline() {
        AlipayApplication telephonemanager = AlipayApplication.getInstance();
        TimeService ntpService = (TimeService) telephonemanager.getMicroApplicationContext().findServiceByInterface(TimeService.class.getName());
        return ntpService.getServerTimeMayOffline();
    }

}
