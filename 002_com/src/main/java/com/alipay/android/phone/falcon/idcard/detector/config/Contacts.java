package com.alipay.android.phone.falcon.idcard.detector.config;

/**
 * [公用配置静态变量]
 */

public class Contacts {

    /**
     * DEBUG开关
     */
    public static final boolean DEBUG = true;

    /**
     * 用于计算MD5值的Salt
     */
    public static final String DETECT_FACE_MD5_SALT = "YOUR_MD5_SALT";

    /**
     * 全局TAG
     */
    public static final String TAG = "idcardDetect";
}
