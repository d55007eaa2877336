package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

/**
 * 详细页面
 *
 */
public class FamilyAcDetailReq extends BaseSingleRecordReq {

}
