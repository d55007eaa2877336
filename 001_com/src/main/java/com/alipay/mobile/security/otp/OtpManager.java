package com.alipay.mobile.security.otp;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.Map;

/**
 * The one-time password service behind the pay codes: keeps the seed and index of the signed-in
 * user, and makes the dynamic code shown as a bar code or played as sound. Callers find it through
 * the micro application context by this class's name.
 */
public abstract class OtpManager extends ExternalService {
    /** Code kinds. */
    public static final String OTP_BARCODE = "barcode";
    public static final String OTP_SOUND = "sound";
    public static final String OTP_FREEWIFI = "freewifi";

    /** Keys of the seed settings. */
    public static final String OTP_ALGORITHM = "algorithm";
    public static final String OTP_BATCHID = "batchId";
    public static final String OTP_EXPIRYTIME = "expiryTime";
    public static final String OTP_INDEX = "index";
    public static final String OTP_SEEDMD5 = "seedMd5";
    public static final String OTP_CURRENT_MODE = "currentMode";

    /** When true, the on-site pay switch check is skipped once. */
    public static boolean SKIP_ONSITEPAY_SWITCH = false;

    public abstract void initSeed();

    public abstract void deleteSeed(String uid);

    public abstract String getIndex(String uid);

    public abstract void deleteIndex(String uid, String tid);

    public abstract String getDynamicOtp(String uid, String tid);

    public abstract String getOtpNum();

    /** The seed settings of the current user, by the OTP_* keys. */
    public abstract Map getOtpSetting();

    public abstract void onTidChanged();

    public abstract void sendTodoMessage();
}
