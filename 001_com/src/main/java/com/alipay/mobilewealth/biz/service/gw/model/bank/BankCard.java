/*
 * Extends the base bank card with flags for applying and deleting, a bank-service flag, agreement
 * and card index numbers, holder info, a bill flag and instMark.
 */
package com.alipay.mobilewealth.biz.service.gw.model.bank;

import com.alipay.mobilewealth.core.model.models.bank.BankCardHolderInfo;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

import java.io.Serializable;

/**
 * 银行卡信息
 */
public class BankCard extends BaseBankCard implements Serializable {

	/** 是否能申请快捷 */
	public boolean enableApplyFP           = false;
	/**
	 * These flags start false; hasBill is a primitive, so it also starts false.
	 */
	public boolean enableDelete            = false;
	public boolean hasBankService          = false;
	public String  agreementNo;
	public String  cardIndexNo;
    public BankCardHolderInfo bankCardHolderInfo;
	public boolean hasBill;
	public String  instMark;
}
