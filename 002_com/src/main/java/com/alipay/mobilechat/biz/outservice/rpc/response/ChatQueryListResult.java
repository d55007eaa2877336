/*
 * Extends BaseRpcResponse with message and markRead lists, two long keys and hasMore; primitives
 * default to 0 and false.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import java.io.Serializable;
import java.util.List;

public class ChatQueryListResult extends BaseRpcResponse implements Serializable {
	public List userChatMessageList;
	public List markReadList;
	public long lastMarkReadKey;
	public long lastSkey;
	public boolean hasMore;
}
