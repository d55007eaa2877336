/*
 * Serializable holder: primitive msgId, 0 by default, plus clientMsgId, toUid and toType strings.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;

public class CancelMessageReq implements Serializable {
	public long msgId;
	public String clientMsgId;
	public String toUid;
	public String toType;
}
