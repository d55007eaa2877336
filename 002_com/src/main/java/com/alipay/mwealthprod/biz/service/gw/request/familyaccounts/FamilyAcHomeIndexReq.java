package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 首页
 *
 */
public class FamilyAcHomeIndexReq extends ToString implements Serializable {

    /**
     * 是否需要推荐
     */
    public boolean needRecommend;

    /**
     * 当前资源版本号
     */
    public String  appResourcesVersion;
}
