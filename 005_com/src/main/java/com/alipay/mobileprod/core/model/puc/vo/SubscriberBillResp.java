/*
 * Response adding only a string subscription status to the inherited status code and message.
 */
package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseRespVO;

import java.io.Serializable;

/**
 * 当前水电气户号是否订阅信息
 * 
 *
 */
public class SubscriberBillResp extends BaseRespVO implements Serializable{
	
	public String subscriberStatus;
}
