package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

/**
 * ModifyInviteStateResult.java
 *
 */
public class ModifyInviteStateResult extends CommonFamilyAcResult {

}
