package com.alipay.mobile.mascanengine;

import android.graphics.Rect;

import com.alipay.mobile.bqcscanservice.BQCScanResult;

/**
 * 扫码结果。
 * 
 */
public class MaScanResult extends BQCScanResult{

    /**
     * 识别结果类型
     */
    public MaScanType type;

    /**
     * 识别结果
     */
    public String text;

    /** Where the code lies in the camera frame; null when the result did not come from a frame. */
    public Rect rect;

    /** Error correction level, bit errors and symbol version the decoder reports for a 2D code. */
    public int ecLevel;

    public int bitErrors;

    public int version;

}
