package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.biz.service.gw.model.bank.BankCard;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
  * 银行卡列表查询结果，包括了是否设置支付，免密交易密码的标示
  */
public class BankCardListResult extends CommonResult implements Serializable{

    /**
     * 银行卡信息列表
     */
    public List<BankCard> bankCardList;

	/**
	 * 本次查询是否设置支付或免密交易密码
	 */
	public boolean hasSimplePassword;

}
