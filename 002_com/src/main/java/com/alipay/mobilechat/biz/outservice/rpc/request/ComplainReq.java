/*
 * Serializable holder of public fields: bizId, a msgIndex string list, type, desc, targetUserId
 * and reasons.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;
import java.util.List;

public class ComplainReq implements Serializable {
	public String bizId;
	public List<String> msgIndex;
	public String type;
	public String desc;
	public String targetUserId;
	public String reasons;
}
