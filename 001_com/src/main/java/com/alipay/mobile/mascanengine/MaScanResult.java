package com.alipay.mobile.mascanengine;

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

}
