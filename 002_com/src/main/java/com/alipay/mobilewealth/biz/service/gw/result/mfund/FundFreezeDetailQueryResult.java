/*
 * Paged result built on CommonPageResult that holds a raw list of freeze details.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonPageResult;

import java.io.Serializable;
import java.util.List;

/**
 * 查询冻结流水结果
 */
public class FundFreezeDetailQueryResult extends CommonPageResult implements Serializable {

    public List fundFreezeDetails;
}
