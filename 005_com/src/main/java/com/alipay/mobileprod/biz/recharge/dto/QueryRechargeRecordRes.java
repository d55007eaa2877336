/*
 * Response to the recharge record query, adding to BaseRespVO a list of RechargeRecordVO entries,
 * which stays null until it is set.
 */
package com.alipay.mobileprod.biz.recharge.dto;

import com.alipay.ebppprod.core.model.recharge.RechargeRecordVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;
import java.util.List;

public class QueryRechargeRecordRes  extends  BaseRespVO implements Serializable{
	
	//充值记录
	public List<RechargeRecordVO> rechargeRecordList;
	
}
