/*
 * Serializable holder extending ToStringObj with one raw localChatSessionList, whose element type
 * is unchecked.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.List;

public class PullSessionListReq extends ToStringObj implements Serializable {
	public List localChatSessionList;
}
