/*
 * Result type that extends CommonResult with one raw list, assetItemVOs, whose element type is not
 * checked.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class StatusProfitItemsQueryResult extends CommonResult implements Serializable {

    public List               assetItemVOs;

}
