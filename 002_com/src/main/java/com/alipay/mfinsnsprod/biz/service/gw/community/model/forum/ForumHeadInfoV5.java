/*
 * Serializable tag forum header with public fields for title, topic id and type, question count,
 * code and schema.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.model.forum;

import java.io.Serializable;

public class ForumHeadInfoV5 implements Serializable {

	/** 标签名称*/
	public String title;
	
	/** 问题数量*/
	public long questionCount;
	
	/** 标签topicId*/
	public String topicId;
	
	/** 标签类型*/
	public String topicType;

	/** 定制标签名称标识符*/
	public String code;
	
	/** 定位路由*/
    public String schema;
}
