/*
 * Serializable field bag for one sync-up message. It carries server and client ids, the content
 * with its business and source descriptors, device tokens, log monitor strings, and the op and tp
 * codes.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl.SyncUp;

import java.io.Serializable;

public class SyncUpPayLoad implements Serializable{
	public String cardId;
	/**服务端提供的唯一ServiceId**/
	public String serverId;
	/**客户端发布时生成的唯一ClientId**/
	public String clientId;
	/**消息正文**/
	public String content;
	/**业务类型**/
	public String bizType;
	/**产品ID**/
	public String productId;
	/**产品版本号**/
	public String productVersion;
	/**SceneCode**/
	public String sceneCode;
	
	public String contentId;
	public String bizNo;//业务号
	public String contentSource;//来源：MOBILE-APP,SMS,EMAIL-APP等等
	public String contentType;//原文类型：AMY,GRWX,。。。
	
	public String templateId;

	public String umidToken;
	public String apdidToken;

	public String bizLogMonitor;//日志
	public String dtLogMonitor;
	
	public String op;
	public String tp;//类型：评论、赞、修改内容、转发

	public String toReplyId;//如当此内容为评论时，此内容必选。非评论时可忽略 格式COMM12345
	
	/**
	 * The TYPE_ constants are tp values and the OPTION_ constants are op values, matching the A
	 * and D codes described for op.
	 */
	public final static String TYPE_COMMENT = "COMM";
	public final static String TYPE_PRAISE = "PRAISE";
	
	public final static String OPTION_ADD = "A";
	public final static String OPTION_DELETE = "D";
	
}
