package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseReqVO;

import java.io.Serializable;

/**
 * 根据省份城市子业编码查询收费机构列表请求协议
 * 
 *
 */
public class QueryChargeInstListReq extends BaseReqVO implements Serializable {

	/**
	 * 省份
	 */
	public String province;
	/**
	 * 城市
	 */
	public String city;
	/**
	 * 子业务类型
	 */
	public String subBizType;
}
