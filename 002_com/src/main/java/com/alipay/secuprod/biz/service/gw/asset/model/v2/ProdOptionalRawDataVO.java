/*
 * One watchlist entry tagged by dataType, with slots for a fund summary, a stock summary and a raw
 * JSON string. The class itself does not tie dataType to the slot that is filled.
 */
package com.alipay.secuprod.biz.service.gw.asset.model.v2;

import java.io.Serializable;

public class ProdOptionalRawDataVO implements Serializable {

    /**
	 * 产品类型
	 */
    public String             dataType;

    /**
	 * 基金实体类
	 */
    public PFinFundSummaryInfo finFundBean;

    /**
	 * 股票实体类
	 */
    public PStockSummaryInfo   stockBean;

    /**
	 * jsonData
	 */
    public String              jsonData;
}
