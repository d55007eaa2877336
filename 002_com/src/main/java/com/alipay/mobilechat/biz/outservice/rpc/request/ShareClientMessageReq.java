/*
 * Serializable holder extending ToStringObj with a receiverIds string list and string fields for
 * template, content, image, link, thumb, appId, sign and extendData, all null until set.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.List;

public class ShareClientMessageReq extends ToStringObj implements Serializable {
	public List<String> receiverIds;
	public String bizType;
	public String templateCode;
	public String egg;
	public String title;
	public String desc;
	public String image;
	public String link;
	public String thumb;
	public String bizMemo;
	public String appId;
	public String sign;
    public String extendData;
}
