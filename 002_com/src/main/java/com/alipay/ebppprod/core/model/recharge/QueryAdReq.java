/*
 * Ad query input: the ad placement id and recharge mobile, plus the inherited userId.
 */
package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseReqVO;

import java.io.Serializable;

public class QueryAdReq extends BaseReqVO implements Serializable {
    /**
     * 广告位ID
     */
    public String adPlaceId;

    /** 充值手机号码. */
    public String mobile;

}
