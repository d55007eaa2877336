/*
 * Serializable request holding a business type and a raw, untyped Map of extension info, so its
 * keys and values are not type-checked.
 */
package com.alipay.mobilewealth.biz.service.gw.request.common;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

public class QueryRecommendChannelInfoReq extends ToString implements Serializable {
    //业务类型
    public String bizType;
    //扩展信息
    public Map extInfo;
}
