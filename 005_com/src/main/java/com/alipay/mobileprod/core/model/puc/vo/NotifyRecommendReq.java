package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseReqVO;

import java.io.Serializable;

/**
 * 记录未获取城市列表推荐
 * 
 *
 */
public class NotifyRecommendReq extends BaseReqVO implements Serializable{
	
	/**
	 * 省份城市
	 */
	public String city;
	/**
	 * 子业务类型
	 */
	public String subBizType;
}
