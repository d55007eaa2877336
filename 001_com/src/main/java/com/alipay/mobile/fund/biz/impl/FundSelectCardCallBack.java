/*
 * The contract the card picker uses to fetch the current card list and to report the chosen card
 * by number and channel.
 */
package com.alipay.mobile.fund.biz.impl;

import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

import java.util.List;

/**
 * 
 * 获取数据的回调
 */
public interface  FundSelectCardCallBack{
	
	 /**
	 * 如果需要跟新，返回的是新的卡列表
	 */	
	 <T extends BaseBankCard> List<T> getCards();
	 
	 
	 public void onCardSelected(String cardNum, String sourceChannel);
}
