/*
 * Holds the data for a buy-guide page: top and bottom banner content, fund card entries and a fund
 * data grid.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.FundDataGridDO;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class BuyGuidePageResult extends CommonResult implements Serializable {

	/**
	 * Banner content is held as a single String, not as a list.
	 */
	public String topBanners;
	
	public String bottomBanners;
    /**
     * 基金卡片数据列表
     */
	public List fundCardDataList;
	
    /**
     * 基金数据表格
     */
	public FundDataGridDO fundDataGridDO;
}
