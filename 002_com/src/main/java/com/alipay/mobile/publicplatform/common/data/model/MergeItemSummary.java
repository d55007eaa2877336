package com.alipay.mobile.publicplatform.common.data.model;

import com.alipay.publiccore.client.message.model.PublicMessage;

/**
 * 
* @ClassName: MergeItemSummary 
 */
public  class MergeItemSummary {
	/**
	 * Stays null when the merged list holds no message.
	 */
	public PublicMessage latestMsg = null;  //获取最新的一条消息
	public int numberCount = 0;
	/**
	 * All counters start at zero and only count unread messages.
	 */
	public int dotCount = 0;               //所有未读消息（无论是否dot，是否expose， 是否isLife）
	public int templateMsgCount;     //所有未读（无论是否dot，是否expose， 是否isLife）模板消息
	public int feedsMsgCount;      //所有未读（无论是否dot，是否expose， 是否isLife）feeds消息
	public int replyMsgCount;      //所有未读（无论是否dot，是否expose， 是否isLife）回复消息
	public int feedsMsgCountExposed;           //已拉取，但未查看的feeds未读消息数

}
