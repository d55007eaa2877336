package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * 
 * 余额转入成功查询对象
 * 
 */
public class FundTransferInSuccessReq extends ToString implements Serializable {

    /** 转入基金返回的交易号 */
    public String             tradeNo;
      
    /** 查询日期标记 */
    public boolean            qureyDateTag;
    
    /** 业务扩展信息 */
    public Map<String, String> extInfo;

}
