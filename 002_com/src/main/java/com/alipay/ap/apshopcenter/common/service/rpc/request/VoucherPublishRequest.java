/*
 * Mutable holder for publishing one voucher for a shop in a given area, plus channel and spm info.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

public class VoucherPublishRequest {
    /**
     * 优惠券Id
     */
    public String voucherId;
    /**
     * 商家id
     */
    public String shopId;

    /**
     * 区域类型
     */
    public String areaType;

    /**
     * 区域信息
     */
    public String areaCode;

    public String chInfo;

    public String spmInfo;
}
