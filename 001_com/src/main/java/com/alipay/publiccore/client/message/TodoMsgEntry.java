package com.alipay.publiccore.client.message;

import java.io.Serializable;

/**
 * 消息体（提醒）
 */
public class TodoMsgEntry extends BaseMsgEntry implements Serializable{
	
	/** 
	 * 公共号ID 
	 */
	public String publicId = null;
	
	/** 
	 * 添加时间
	 */
	public String gmtCreateTime;

	/** 
	 * 更新时间
	 */
	public String gmtModifiedTime;

	/** 
	 * 描述
	 */
	public String description = null;

	/**
	 * 优先级
	 */
	public String priority;

	/**
	 * 功能入口
	 */
	public String desc = null;

	/** 
	 * 提醒场景
	 */
	public String remindScene;

	/** 
	 * 提醒场景码
	 */
	public String remindSceneCode;

	/** 
	 * 业务附加信息
	 */
	public String businessArgs;

	/** 
	 * 业务Id
	 */
	public String businessId;

	/** 
	 * 业务类型
	 */
	public String businessType;

	/** 
	 * 铃铛红点
	 */
	public boolean iconCount;

	/** 
	 * 图标
	 */
	public String image = null;

	/** 
	 * 点击事件类型
	 */
	public String actionType = null;

	/** 
	 * 相关的跳转事件
	 */
	public String actionParam = null;

	/** 
	 * 标题
	 */
	public String title = null;
}
