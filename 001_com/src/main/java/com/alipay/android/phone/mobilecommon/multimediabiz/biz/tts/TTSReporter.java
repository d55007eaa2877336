/*
 * Collects one result record per announcement in static fields: the business id, the first nonzero
 * error code and whether the volume was boosted. report sends the record through
 * UCLogUtil.UC_MM_C54, and reset clears it for the next request.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.tts;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.UCLogUtil;

public class TTSReporter {
    public static final int RESULT_OK = 0; //正常
    public static final int RESULT_ERR_LOAD_RES_FAIL = 1; 
    public static final int RESULT_ERR_COMPOSITE_FAIL = 2; //合成失败
    public static final int RESULT_PLAY_FAIL = 3;//播放失败
    public static final int RESULT_VOLUME_ZERO = 4;//音量为0
    public static int errorCode = 0;
    public static String business = null;
    public static int volumeAjusted = 0;
    public static void logBusiness(String bz) {
        business = bz;
    }
    
    /**
     * Because 0 means unset, logging RESULT_OK never blocks a later code, while the first nonzero
     * code sticks until reset.
     */
    public static void logErrorCode(int code) {
        if(errorCode != 0) {//只设置第一次错误码
            return;
        }
        errorCode = code;
    }
    
    public static void logVolumeAdjusted() {
        volumeAjusted = 1;
    }
    public static void report() {
        UCLogUtil.UC_MM_C54(errorCode, business, volumeAjusted);
    }
    public static void reset() {
        business = null;
        errorCode = 0;
        volumeAjusted = 0;
    }
}
