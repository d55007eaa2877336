/*
 * Ad query request carrying a mobile number and the wanted ad place id.
 */
package com.alipay.mobileprod.biz.recharge.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class QueryAdReq extends BaseReqVO implements Serializable{

	public String mobile;
	public String adPlaceId;//所需广告位

}
