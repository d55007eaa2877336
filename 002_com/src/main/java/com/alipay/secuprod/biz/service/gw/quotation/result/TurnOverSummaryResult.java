/*
 * Result extending CommonResult that wraps one TurnOverSummaryInfo with its five buy and five
 * seller price levels.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.biz.service.gw.quotation.request.TurnOverSummaryInfo;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class TurnOverSummaryResult extends CommonResult implements Serializable{

    public TurnOverSummaryInfo turnOverSummaryInfo;
}
