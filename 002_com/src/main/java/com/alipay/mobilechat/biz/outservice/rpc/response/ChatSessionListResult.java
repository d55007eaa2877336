/*
 * Extends BaseRpcResponse with a raw chatSessionList and a primitive lastKey, 0 by default.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import java.io.Serializable;
import java.util.List;

public class ChatSessionListResult extends BaseRpcResponse implements Serializable {
	public List chatSessionList;
	public long lastKey;
}
