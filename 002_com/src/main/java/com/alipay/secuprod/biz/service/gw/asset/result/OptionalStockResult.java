/*
 * A watchlist stock result that adds to CommonResult a raw list of stock summaries, an operateTime
 * string and a raw map of extra parameters.
 */
package com.alipay.secuprod.biz.service.gw.asset.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OptionalStockResult extends CommonResult implements Serializable {

    public List                    stockSummaryInfoList;

    /**
	 * 操作时间
	 */
    public String                  operateTime;

    public Map                     externParams;
}
