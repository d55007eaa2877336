package com.alipay.publiccore.client.message;

import java.io.Serializable;
import java.util.List;

/**
 * 图文消息类
 */
public class ImageMsgEntry extends BaseMsgEntry implements Serializable{
	
	/** 
	 * 头像
	 */
	public String headLogo = null;
	
	/** 
	 * 头标题
	 */
	public String headTitle = null;
	
	/** 
	 * 创建时间
	 */
	public String createTime = null;
	
	/** 
	 * 图文类容
	 */
	public List<ImageMsgItem> articles = null;
	
	/** 
	 * 公共号id
	 */
	public String publicId = null;
	
	/** 
	 * 接收用户id
	 */
	public  String toUserId = null;
	
	/** 
	 * 消息展示时间
	 */
	public String msgShowTime = null;
	
	/** 
	 * 水印
	 */
	public String watermark = null;
	
}
