package com.alipay.mobile.pubsvc.life.model.bean.template;

import java.util.List;

/**
 * 多图文单个对象结构
 */
public class Article {
	/**
	 * id
	 */
	public String id;
	/**
	 * 图片地址
	 */
	public String img;
	/**
	 * 点击后跳转地址
	 */
	public String action;
	/**
	 * 标签地址
	 */
	public List linkTags;
	/**
	 * 本地点击动作参数
	 */
	public String schemaParam;
	/**
	 * 内容id
	 */
	public String contentId;
	/**
	 * 标题
	 */
	public String title;
	/**
	 * 内容描述
	 */
	public String desc;
	/**
	 *  附带传递数据
	 */
	public String viewInfo;
}
