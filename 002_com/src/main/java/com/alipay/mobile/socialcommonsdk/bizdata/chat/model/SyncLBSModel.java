package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

import java.util.List;

/**
 * 同步的lbs信息存储在聊天记录中
 * 
 * 注意：发送方userId是lbs,heads中取
 *
 */
public class SyncLBSModel {

    /** 会话ID. 同ChatMsgContentObj.sesssionId */
    public String sessionId;

	/** lbs连接,带参数 */
	public String linkUrl;

	/**
	 * 用户登录id列表
	 */
	public List userList;

    /**
     * 命令.可空,默认为不处理
     */
    public SyncLBSCommand command;

	/** 同本地消息sesssionType,用做外显区分:WORLD,CITY */
	public String bizType;

	/** 后端返回的服务器最后修改时间 格式:yyyy-MM-dd HH:mm:ss */
	public String gmtModify;
}
