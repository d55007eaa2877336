/*
 * Detail result that bundles detail info, two extension models and two strings on top of the
 * inherited status and failure fields.
 */
package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.FamilyAcDetailInfo;
import com.alipay.mwealthprod.biz.service.gw.model.familyaccounts.FamilyAcExtBizModel;

import java.io.Serializable;

/**
 * FamilyAcDetailResult.java
 *
 */
public class FamilyAcDetailResult extends CommonFamilyAcResult implements Serializable {
    public String                  apiService;

    // 家庭号详情
    public FamilyAcDetailInfo      detail;

    // 钱包日销升级需要的数据
    public FamilyAcExtBizModel     walletVersionModel;

    /**
     * Same model type as walletVersionModel, but held separately.
     */
    public FamilyAcExtBizModel     familyGroupModel;

    public String                  uuid;
}
