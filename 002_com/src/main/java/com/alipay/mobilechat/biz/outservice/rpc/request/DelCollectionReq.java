/*
 * Serializable holder adding an objIds string list to CollectionBaseRequest.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;
import java.util.List;

public class DelCollectionReq extends CollectionBaseRequest implements Serializable {
	public List<String> objIds;
}
