package com.alipay.mobile.publicplatform.common.data.model;

/**
 * 
* @ClassName: FollowAccountShowInfoNew 
 */
public class FollowAccountShowInfoNew {
	public String followObjectId;  //用户ID（服务窗，应用，小程序，生活号的id）
	public String name;  // 名字字段
	public String userVip;	 // 用户vip
	public String vip;	 // 账号vip
	public String avatar;  // 头像
	/**
	 * A String here, unlike the Boolean isFollow in FollowAccountBaseInfoNew.
	 */
	public String isFollow;  //是否已经关注
	public String gotoAppUri;  //私有协议：进入分类
	public String publicBizType;  //生活号的分类
	public String msgNoteType;	 // 消息盒子（Notice、Feeds）
	public long gmtFollowTime;  //follow时间
	public long latestMsgTime; //最后一条消息的时间
	public long lastOperateTime;
	public String latestMsg;	 //最后一条消息内容
	public String followType;	 // 关注类型
	public String latestMsgBox;	 // 最后一条消息所属盒子
	public String bizType;	 // 最后一条消息的bizType
	public String latestMsgThirdAccount;	 // 最后一条有ThirdAccount的文本消息内容
	public int unReadMsgCount;
	public int unreadReplyCount;
	public int unreadFeedsCount;
	public int exposedUnreadMsgCount;  //已弹出但未查看的消息数
	/**
	 * Starts as false here, unlike FollowAccountBaseInfoNew where it starts as true.
	 */
	public boolean disturb;	 //设置「消息免打扰」生效的标记
	public String topType;	 //置顶标记
	public long topOperateTime;//置顶的时间
	public boolean top;
}
