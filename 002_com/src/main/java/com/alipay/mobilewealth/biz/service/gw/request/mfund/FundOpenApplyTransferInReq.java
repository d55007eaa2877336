package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

/**
 * 两种开户方式的申购转入
 * 
 */
public class FundOpenApplyTransferInReq  extends  ToString {
}
