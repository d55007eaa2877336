package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.FamilyAppResources;

import java.io.Serializable;

/**
 * QueryFamilyAppResourcesResult.java
 *
 */
public class QueryFamilyAppResourcesResult extends CommonFamilyAcResult implements Serializable {
    // 应用资源
    public FamilyAppResources appResources;
}
