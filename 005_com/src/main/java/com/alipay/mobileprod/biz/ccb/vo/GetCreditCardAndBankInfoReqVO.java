package com.alipay.mobileprod.biz.ccb.vo;

import com.alipay.mobileprod.core.model.BaseReqVO;

/**
 * 获取信用卡及银行信息请求VO
 */
public class GetCreditCardAndBankInfoReqVO extends BaseReqVO {
}
