package com.alipay.mobileprod.biz.recharge.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

//查询充值记录请求
public class QueryRechargeRecordReq extends  BaseReqVO implements Serializable{
	
	//查询多少条
	public int queryNumbers;
		
}
