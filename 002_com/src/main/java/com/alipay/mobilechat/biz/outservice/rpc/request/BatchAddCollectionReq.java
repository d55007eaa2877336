/*
 * Serializable holder adding a raw, untyped collectionVOs list to CollectionBaseRequest.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;
import java.util.List;

public class BatchAddCollectionReq extends CollectionBaseRequest implements Serializable {
	public List collectionVOs;
}
