package com.alipay.publiccore.client.message;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 服务窗消息实体
 */
public class MessageInfo extends ToString implements Serializable {

	/**
	 * No-argument constructor; every field keeps its declared initial value, which is null here.
	 */
	public MessageInfo() {
		super();
	}

	/** 
	 * 消息类型
	 */
	public String msgType = null;
	
	/**
	 * 消息时间
	 */
	public String time =null;

	/**
	 * 消息体（图文）
	 */
	public ImageMsgEntry imageMsgEntry = null;
	
	/**
	 * 消息体（提醒）
	 */
	public TodoMsgEntry todoMsgEntry = null;

	/**
	 * 消息体（交易记录）
	 */
	public ConsuRecordMsgEntry consuMsgEntry = null;
	
	/**
	 * 消息体（订单）
	 */
	public ConsuBillMsgEntry consuBillMsgEntry = null;
}
