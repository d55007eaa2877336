/*
 * Serializable request carrying a business type and a free-form string map of extra business data,
 * extending ToString.
 */
package com.alipay.mobilewealth.biz.service.gw.request.common;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

public class QueryRecommendChannelInfoReq  extends ToString implements Serializable{
    
    public String            bizType; //业务类型
    public Map<String, String> extInfo;   //业务拓展信息

}
