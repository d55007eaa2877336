/*
 * Adds nothing, inheriting pageCount, default 30, and oprType from ProfitQueryReq.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

public class TenThousandProfitQueryReq extends ProfitQueryReq{

}
