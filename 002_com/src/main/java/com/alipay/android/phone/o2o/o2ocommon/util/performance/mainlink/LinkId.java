package com.alipay.android.phone.o2o.o2ocommon.util.performance.mainlink;

/**
 * LinkRecorder 记录入口
 */
public class LinkId {
    /**
     * 二维码支付    
     */
    public static final String LINK_QRCODE 	    = "QRCODE";
    /**
     * 网络下单
     */
    public static final String LINK_BUYONLINE 	= "BUY_ONLINE";
}
