/*
 * Ad query response that adds a single text string to BaseRespVO.
 */
package com.alipay.mobileprod.biz.recharge.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

public class QueryAdRes extends BaseRespVO implements Serializable{

	public String textInfo;
	
}
