package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseRespVO;

import java.io.Serializable;

/**
 * 结果页请求数据返回
 * 
 *
 */
public class ResultPageResp extends BaseRespVO implements Serializable{

	/**
	 * 用户是否订阅
	 */
	public boolean	isSubscribe;
	
	/**
	 * 小额左侧描述
	 */
	public String	accountDateMemo;
	
	/**
	 * 账单金额，单位：分
	 */
	public long cent;
	
	
	/**
	 * 订阅业务链接
	 */
	public String	directDeductUrl;
}
