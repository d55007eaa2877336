/*
 * Serializable holder for a delete sync-up message that names a feed by server and client id, with
 * its type and operation codes.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl.SyncUp;

import java.io.Serializable;

public class DeleteSyncUpPayLoad implements Serializable{

	public String tp;//类型：评论、赞、修改内容、转发
	public String op;//操作：D为删除，A为增加
	
	public String newsfeedId;
	public String clientFeedId;
	
}
