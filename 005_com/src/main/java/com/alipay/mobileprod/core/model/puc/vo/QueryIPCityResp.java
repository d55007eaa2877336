package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseRespVO;

import java.io.Serializable;

/**
 * 根据IP查询用户所在城市返回结构
 * 
 *
 */
public class QueryIPCityResp extends BaseRespVO implements Serializable{

	/**
	 * 省份
	 */
	public String province;
	/**
	 * 城市
	 */
	public String city;
	
	
}
