/*
 * Response to an ad space query that adds the per-space ad lists to CommonResult.
 */
package com.alipay.mobilepromo.common.service.facade.ad.result;

import com.alipay.mobilepromo.common.service.facade.ad.info.AdSpaceInfo;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 返回用户查询信息
 */
public class AdSpaceQueryResult extends CommonResult implements Serializable {

    /**
     * The empty constructor leaves this list null.
     */
    public List<AdSpaceInfo> spaceInfoList;

    public AdSpaceQueryResult(){}
}
