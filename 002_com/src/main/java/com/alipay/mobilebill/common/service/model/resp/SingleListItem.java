/*
 * Serializable record for one bill entry: public fields for identifiers, display text, fee, flags,
 * an ActionParam and time values, with no logic beyond the inherited ToString.
 */
package com.alipay.mobilebill.common.service.model.resp;

import com.alipay.mobilebill.common.service.facade.model.ActionParam;
import com.alipay.mobilebill.common.service.model.ToString;

import java.io.Serializable;

/**
 * 单条账单信息
 */
public class SingleListItem extends ToString implements Serializable {

	/** 场景标识 */
	public String sceneId; 
	
	/** 业务流水标识 */
	public String bizInNo; 
	
	/** 业务类型分类 */
	public String bizType; 

	/** 业务子类型分类 */
	public String bizSubType; 

	/**
	 * Numeric creation value, kept apart from the string fields createTime, createDesc and
	 * gmtCreateDesc; nothing here derives one from another.
	 */
	public long gmtCreate; 
	
	/** 月份分组信息 */
	public String month; 
	
	/** 对方logo */
	public String oppositeLogo; 
	 
	/** 消费标题 */
	public String consumeTitle; 

	/** 消费金额 */
	public String consumeFee; 
	
	/** 消费状态 */
	public String consumeStatus; 
	
	/** 备注描述 */
	public String memo; 
	
	/** 是否可执行删除 */
	public boolean canDelete; 

	/** 跳转地址 */
	public String destinationUrl; 
	
	/** 记录类型 */
	public int recordType; 
	
	/** 生成时间描述 */
	public String createDesc; 
	
	/** 生成时间 */
	public String createTime; 
	
	/** 状态描述 */
	public String bizStateDesc; 
	
	/** 动作参数 */
	public ActionParam actionParam; 
	
	/** 是否为聚合记录 */
	public boolean isAggregatedRec; 
	
	/** 创建时间展示描述 */
	public String gmtCreateDesc; 
}
