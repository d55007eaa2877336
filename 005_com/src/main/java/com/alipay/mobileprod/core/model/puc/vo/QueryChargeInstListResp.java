package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseRespVO;
import com.alipay.mobileprod.core.model.puc.domain.ChargeInst;

import java.io.Serializable;
import java.util.List;

/**
 * 根据省份城市子业编码查询收费机构列表返回协议
 * 
 *
 */
public class QueryChargeInstListResp extends BaseRespVO implements Serializable {

	/**
	 * 机构列表
	 */
	public List<ChargeInst>		chargeInstList;
	
	/**
	 * 子业务类型列表
	 */
	public List<String>	subBizTypes;
	
	/**
	 * 协议地址
	 */
	public String agreementUrl;
	
}
