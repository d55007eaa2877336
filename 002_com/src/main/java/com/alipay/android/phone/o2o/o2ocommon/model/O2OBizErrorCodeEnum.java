/*
 * Holds one error code string constant, whose value equals its name.
 */
package com.alipay.android.phone.o2o.o2ocommon.model;

/**
 * 错误码枚举信息
 *
 */
public class O2OBizErrorCodeEnum {
    public static final String RPC_ERROR_CODE = "RPC_ERROR_CODE";
}
