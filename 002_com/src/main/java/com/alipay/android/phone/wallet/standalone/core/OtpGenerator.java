/*
 * Produces a numeric token from a seed and settings kept in SecureDataStore. generateOtp first
 * lets checkMode veto generation, then reads the seed and parameters and hands them to computeOtp.
 * computeOtp turns the current time plus a stored offset into a counter by dividing by a stored
 * interval. The counter feeds either the native SM3-based APSE routine or the local HMAC-SHA1 path
 * in hotp, and buildTokenCode combines the six-digit result with the ten-digit stored index.
 * Failures in the read and generation steps end in null rather than an exception.
 */
package com.alipay.android.phone.wallet.standalone.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.android.phone.wallet.SecureDataStore;
import com.alipay.android.phone.wallet.standalone.util.ByteEncoder;
import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;
import com.alipay.mobile.security.senative.APSE;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class OtpGenerator {
    /**
     * Context handed to APSE on the SM3 path. Nothing in this class assigns it, so it must be set
     * from outside before that path runs.
     */
    public static Context appContext = null;
    
    public static OtpGenerator getInstance() {
        if (instance == null) {
            instance = new OtpGenerator();
        }
        return instance;
    }
    
    private OtpGenerator() {
    }
    
    /**
     * Only index 6 is read, giving the modulus 1,000,000 for six digits.
     */
    private static final int[] POWERS_OF_TEN = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000};
    
    private static OtpGenerator instance = null;
    
    /**
     * Returns null in any of these cases: the mode check fails, any of "b", "a", "c" or "d" is
     * empty, the decoded seed has no bytes, or computeOtp throws. str is passed through as extra
     * info and also logged in the tracking event.
     */
    public static String generateOtp(Application application, String str) {
        SecureDataStore secureDataStore = null;
        String str4 = null;
        byte[] bytes = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        boolean z = false;
        secureDataStore = new SecureDataStore(application);
        boolean checkMode = checkMode(secureDataStore);
        if (!checkMode) {
            return null;
        } else {
            str4 = secureDataStore.readString("m_a");
            // The SM3 path is chosen only when "m_a" is exactly "1"; an empty or any other value
            // keeps the HMAC-SHA1 path.
            z = !TextUtils.isEmpty(str4) && TextUtils.equals(str4, "1");
            str5 = secureDataStore.readString("b");
            if (TextUtils.isEmpty(str5)) {
                return null;
            }
            // The seed is stored as Base64 text; flag 0 is Base64.DEFAULT.
            bytes = Base64.decode(str5, 0);
            if (bytes.length == 0) {
                return null;
            } else {
                str6 = secureDataStore.readString("a");
                if (TextUtils.isEmpty(str6)) {
                    return null;
                } else {
                    str7 = secureDataStore.readString("c");
                    if (TextUtils.isEmpty(str7)) {
                        return null;
                    } else {
                        str8 = secureDataStore.readString("d");
                        if (TextUtils.isEmpty(str8)) {
                            return null;
                        } else {
                            try {
                                // Argument order matters: "a" becomes the index digits, "c" the
                                // time offset in seconds, "d" the step interval, and str the extra
                                // info.
                                str9 = computeOtp(str6, bytes, str7, str8, z, str);
                                StandAloneLogger.getInstance().trackEvent("SEED_OSP_SSS_GET_OTP", "UC_SSS_1707201812_00", "|extraInfo=" + str, 1);
                                return str9;
                            } catch (Throwable th) {
                                StandAloneLogger.getInstance();
                                StandAloneLogger.logError("StandAlone_otp", "gen code failed", th);
                                return null;
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Generation passes when no mode is stored, and for any mode other than "m1" or "m2". "m2"
     * always fails. "m1" passes only while "m_b", read as epoch milliseconds, is not earlier than
     * the current time.
     */
    private static boolean checkMode(SecureDataStore secureDataStore) {
        String str = null;
        str = secureDataStore.readString("m_cm");
        if (TextUtils.isEmpty(str)) {
            StandAloneLogger.getInstance();
            StandAloneLogger.logInfo("StandAlone_otp", "no mode, return true");
        } else {
            if (TextUtils.equals("m2", str)) {
                StandAloneLogger.getInstance();
                StandAloneLogger.logInfo("StandAlone_otp", "M2 mode, unsupport");
                return false;
            }
            if (TextUtils.equals("m1", str)) {
                String str2 = null;
                str2 = secureDataStore.readString("m_b");
                if (TextUtils.isEmpty(str2)) {
                    StandAloneLogger.getInstance();
                    StandAloneLogger.logInfo("StandAlone_otp", "M1 mode, no expiryTime");
                    return false;
                }
                try {
                    // A non-numeric "m_b" throws NumberFormatException, which is treated as a
                    // failed check rather than propagated.
                    if (System.currentTimeMillis() > Long.valueOf(str2).longValue()) {
                        StandAloneLogger.getInstance();
                        StandAloneLogger.logInfo("StandAlone_otp", "M1 mode, currentTime bigger than expiryTime");
                        return false;
                    }
                } catch (NumberFormatException e) {
                    StandAloneLogger.getInstance();
                    StandAloneLogger.logError("StandAlone_otp", "gen code failed", e);
                    return false;
                }
            }
            StandAloneLogger.getInstance();
            StandAloneLogger.logInfo("StandAlone_otp", "modeCorrect check ok");
        }
        return true;
    }
    
    /**
     * The first parameter is the index, the byte array is the seed, the next two are the offset
     * and interval strings, and the last is the extra info. Exceptions in the generation step are
     * only logged and leave the result null. Parsing the index and OTP afterwards can still throw
     * to the caller.
     */
    private static String computeOtp(String str, byte[] bArr, String str2, String str3, boolean z, String str4) {
        String str5 = null;
        String format1 = null;
        String format2 = null;
        long x = 0;
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        
        if (!TextUtils.isEmpty(str2)) {
            // Example: at 1,000,000 seconds with offset "20", x is 1,000,020. With interval "30",
            // the counter x / j3 is 33,334, so the code changes once per interval.
            x = Long.parseLong(str2) + (System.currentTimeMillis() / 1000);
        } else {
            x = currentTimeMillis;
        }
        // The default of 30 seconds applies only when no interval string is given.
        long j3 = 30;
        
        if (!TextUtils.isEmpty(str3)) {
            j3 = Long.parseLong(str3);
        }
        
        APSE.otpResult otpResult = null;
        try {
            StandAloneLogger.getInstance();
            StandAloneLogger.logErrorMessage("StandAlone_otp", "getOtp, index =   " + str + ",serverTime = " + x + ",inter = " + j3 + ",useGMOtp = " + z);
            if (z) {
                StandAloneLogger.getInstance();
                StandAloneLogger.logInfo("StandAlone_otp", "start gen otp use nativeHOTPSM3Safe, useGMOtp = " + z);
                // The native routine receives the encoded seed, the raw extra info, the counter
                // and a digit count of 6.
                otpResult = APSE.getInstance(appContext).nativeHOTPSM3Safe(appContext, ByteEncoder.encode(bArr), str4, x / j3, 6);
                if (otpResult != null) {
                    str5 = otpResult.otp;
                }
                StandAloneLogger.getInstance();
                StandAloneLogger.logErrorMessage("StandAlone_otp", "otpResult.reasonCode =  " + otpResult.reasonCode);
            } else {
                // Extend the seed with the SHA-1 digest of the extra info
                if (!TextUtils.isEmpty(str4)) {
                    byte[] b = b(str4);
                    byte[] bArr2 = new byte[(bArr.length + b.length)];
                    System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
                    System.arraycopy(b, 0, bArr2, bArr.length, b.length);
                    bArr = bArr2;
                }
                // On this path the extra info is folded into the key rather than the message.
                // Different extra info therefore yields a different code for the same counter.
                str5 = hotp(bArr, (x / j3));
            }
        } catch (Exception e) {
            StandAloneLogger.getInstance();
            StandAloneLogger.logError("StandAlone_otp", "otp gen failed ", e);
        }
        
        if (str5 == null) {
            return null;
        } else {
            // The index is left-padded to ten digits and the OTP to six, so "28" plus both gives
            // the 18 characters that buildTokenCode slices by fixed positions. For example, index
            // 42 becomes "0000000042".
            Object[] objArr1 = new Object[1];
            objArr1[0] = Long.valueOf(str);
            format1 = String.format("%010d", objArr1);
            Object[] objArr2 = new Object[1];
            objArr2[0] = Long.valueOf(str5);
            format2 = String.format("%06d", objArr2);
            return buildTokenCode("28" + format1 + format2);
        }
    }
    
    /**
     * Returns the 20-byte SHA-1 digest of the UTF-8 bytes of str, used to lengthen the HMAC key.
     */
    private static byte[] b(String str) {
        MessageDigest messageDigest = null;
        String str2 = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA1");
            messageDigest.reset();
            str2 = str;
            messageDigest.update(str2.getBytes("UTF-8"));
        } catch (Throwable th) {
        }
        return messageDigest.digest();
    }
    
    // HMAC-based one-time password over the 8-byte big-endian counter, truncated to 6 digits
    private static String hotp(byte[] bArr, long j) throws InvalidKeyException, NoSuchAlgorithmException {
        // Fills bArr2 from the last byte backwards with the low eight bits of j. Counter 33,334
        // (0x8236) ends as six zero bytes followed by 0x82, 0x36.
        byte[] bArr2 = new byte[8];
        int i = 8;
        while (true) {
            int i2 = i - 1;
            if (i <= 0) {
                break;
            }
            bArr2[i2] = (byte) ((int) (j & 255));
            j >>= 8;
            i = i2;
        }
        byte[] hmacSha1 = hmacSha1(bArr, bArr2);
        int i3 = 6;
        // The low four bits of the last HMAC byte select an offset from 0 to 15. With a 20-byte
        // SHA-1 MAC, the four bytes read end at index 18 at most.
        int i4 = hmacSha1[hmacSha1.length - 1] & 15;
        // Masking the top byte with 0x7f clears the sign bit, so the 31-bit value is non-negative
        // before the modulus.
        int binary = ((hmacSha1[i4] & 0x7f) << 24) | ((hmacSha1[i4 + 1] & 0xff) << 16) | ((hmacSha1[i4 + 2] & 0xff) << 8);
        String num = Integer.toString(((hmacSha1[i4 + 3] & 0xff) | binary) % POWERS_OF_TEN[i3]);
        // Left-pads with zeros, so 1234 becomes "001234".
        while (num.length() < i3) {
            num = new StringBuilder().append("0").append(num).toString();
        }
        return num;
    }
    
    /**
     * Keys the MAC with the seed bytes and returns its 20-byte result over the counter. If neither
     * algorithm name is available, the NoSuchAlgorithmException from the fallback propagates.
     */
    private static byte[] hmacSha1(byte[] bArr, byte[] bArr2) throws InvalidKeyException, NoSuchAlgorithmException {
        String str = null;
        Mac mac = null;
        try {
            str = "HmacSHA1";
            mac = Mac.getInstance(str);
        } catch (NoSuchAlgorithmException e) {
            mac = Mac.getInstance("HMAC-SHA-1");
        }
        mac.init(new SecretKeySpec(bArr, "RAW"));
        return mac.doFinal(bArr2);
    }
    
    // Mixes the 10 index digits with the 6 OTP digits and prefixes the result with "28"
    private static String buildTokenCode(String str) {
        // Splits the string into single digits; any non-digit character throws
        // NumberFormatException.
        int[] iArr = new int[str.length()];
        int i = 0;
        
        while (true) {
            int i2 = i + 1;
            if (i >= str.length()) {
                break;
            }
            iArr[i] = Integer.parseInt(str.substring(i, i2));
            i = i2;
        }
        
        int[] iArr2 = new int[6];
        int[] iArr3 = new int[10];
        int[] iArr4 = new int[10];
        // Positions 2 to 11 hold the index and 12 to 17 the OTP, skipping the leading "28" of the
        // input.
        System.arraycopy(iArr, 2, iArr3, 0, iArr3.length);
        System.arraycopy(iArr, 12, iArr2, 0, iArr2.length);
        int i2 = 0;

        while (i2 <= iArr3.length - 1) {
            // Each index digit is multiplied by 107, added to the OTP digit at i mod 6, and
            // reduced to its last digit. Index digit 3 with OTP digit 5 gives 321 + 5 = 326, so 6.
            // OTP digits 0 to 3 are reused for positions 6 to 9.
            iArr4[i2] = ((iArr3[i2] * 107) + (iArr2[i2 % iArr2.length])) % 10;
            i2++;
        }
        // The OTP digits follow the ten mixed digits unchanged, making the result 18 characters
        // long.
        return "28" + joinDigits(iArr4) + joinDigits(iArr2);
    }
    
    private static String joinDigits(int[] iArr) {
        StringBuilder sb = new StringBuilder();
        for (int append : iArr) {
            sb.append(append);
        }
        return sb.toString();
    }
}
