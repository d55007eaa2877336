package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

/**
 * ModifyFamilyAcResult.java
 *
 */
public class ModifyFamilyAcResult extends CommonFamilyAcResult {

}
