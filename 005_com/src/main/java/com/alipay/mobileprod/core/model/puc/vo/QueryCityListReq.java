package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseReqVO;

import java.io.Serializable;

/**
 * 根据子业务类型查询城市列表请求协议
 * 
 *
 */
public class QueryCityListReq extends BaseReqVO implements Serializable {

	/**
	 * 子业务类型
	 */
	public String subBizType;
}
