package com.alipay.mobile.publicplatform.common.data.model;

/**
 * 
* @ClassName: FollowAccountBaseInfoNew
 */
public class FollowAccountBaseInfoNew {
	public String followObjectId;  //用户ID
	public String name;  // 名字字段
	public String pinyin;	 // 拼音字段
	public String userVip;	 // 用户vip
	/**
	 * Starts as "0" until the account's vip value is set.
	 */
	public String vip = "0";	 // 账号vip，默认为0
	public String avatar;  // 头像    
	/**
	 * Boolean object, so null means the follow state was never filled in.
	 */
	public Boolean isFollow;  //是否已经关注
	public String gotoAppUri;  //私有协议
	public String publicType;  //生活号type
	public String msgNoteType;	 // 消息盒子的属性
	public long gmtFollowTime;  //时间
	public boolean acceptMsg;	 // 是否接受消息
	public String followType;	 // 关注类型
	public String latestMsg;	 //消息内容
	public long latestMsgTime;	 //消息时间
	/**
	 * Starts as true, so a new object counts as do-not-disturb until set otherwise.
	 */
	public boolean disturb=true;	 //设置「消息免打扰」生效的标记
	public String deleteType;
	public String cltDefIconType; //客户端icon类型
	public String pluginType;    // 插件类型
	public String publicBizType;    // 生活号类型
	public String wgtMsgId;
	public String bizType;
}
