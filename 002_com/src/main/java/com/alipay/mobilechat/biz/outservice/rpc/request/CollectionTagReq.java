/*
 * Serializable holder adding tag, tagId and an objIds string list to CollectionBaseRequest.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;
import java.util.List;

public class CollectionTagReq extends CollectionBaseRequest implements Serializable {
	public String tag;
	public String tagId;
	public List<String> objIds;
}
