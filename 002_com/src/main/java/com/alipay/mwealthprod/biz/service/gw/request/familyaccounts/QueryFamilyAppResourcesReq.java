package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 查询家人资源
 */
public class QueryFamilyAppResourcesReq extends ToString implements Serializable {
    /**
     * 当前资源版本号
     */
    public String appResourcesVersion;
}
