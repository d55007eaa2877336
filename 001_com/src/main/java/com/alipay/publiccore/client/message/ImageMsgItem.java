package com.alipay.publiccore.client.message;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 图文消息实体
 */
public class ImageMsgItem extends ToString implements Serializable{

	/** 
	 * 图文消息的标题
	 */
	public String title = null;

	/** 
	 * 摘要
	 */
	public String text = null;
	
	/** 
	 * 图文消息的图片链接
	 */
	public String image = null;

	/**
	 * 点击事件类型
	 */
	public String actionType = null;
	/**
	 * 跳转参数
	 */
	public String actionParam = null;
	/**
	 * 授权标识
	 */
	public String authType = null;
	/**
	 * 跳转的名字
	 */
	public String actionName = null;
	/**
	 * 内容ID
	 */
	public String contentId = null;
}
