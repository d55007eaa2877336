package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

/**
 * SendValidateCodeResult.java
 *
 */
public class SendValidateCodeResult extends CommonFamilyAcResult {

}
