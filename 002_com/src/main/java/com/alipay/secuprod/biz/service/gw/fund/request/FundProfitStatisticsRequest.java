/*
 * Lists the calculation cycles for profit ratios in a raw list whose element type is not fixed
 * here.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class FundProfitStatisticsRequest
extends ToString
implements Serializable {
    public List profitRatioCalcCycles;
}
