/*
 * Request sent after a transfer-in, naming the trade number, a raw extension map and a flag for
 * querying the earnings date.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

public class FundTransferInSuccessReq  extends ToString implements Serializable{
	
	/** 交易号 **/
	public String tradeNo;
	
	/** 扩展字段 */
    public Map extInfo;

    /** 查询收益时间 */
	public boolean qureyDateTag;
}
