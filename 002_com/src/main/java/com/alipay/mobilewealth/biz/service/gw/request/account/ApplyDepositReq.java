package com.alipay.mobilewealth.biz.service.gw.request.account;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

/**
 *@Desc 充值
 */
public class ApplyDepositReq extends ToString{
}
