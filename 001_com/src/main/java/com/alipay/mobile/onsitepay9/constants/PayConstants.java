package com.alipay.mobile.onsitepay9.constants;

/**
 * Extras of the intent that opens the pay-success page; the same keys as PaySuccessInfo reads.
 */
public final class PayConstants {
    public static final String bizTypeKey = "biz_type";
    public static final String sourceKey = "source";
    public static final String sourceAppIdKey = "source_app_id";
    public static final String loopQueryKey = "loop_query";
    public static final String returnCallerResultKey = "return_caller_result";
    public static final String needPayResultAckKey = "needPayResultAck";
}
