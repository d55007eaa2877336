package com.alipay.mobileappconfig.core.model.hybirdPB;

/**
 * reqType 0 goes with baseInfoReq and 1 with packInfoReq. Nothing here checks that the matching
 * one is set.
 */
public class AppBaseInfoReq {

    /**
     * <pre>
     *0 基础信息 1离线包
     * </pre>
     */
    public int reqType = 0;

    /**
     * <pre>
     *基础信息
     * </pre>
     */
    public BaseInfoReq baseInfoReq;

    /**
     * <pre>
     *离线包信息
     * </pre>
     */
    public PackInfoReq packInfoReq;
}
