/*
 * Serializable holder adding raw addCollections, updateCollections and newTags lists plus
 * toDeleteCollections and delTags string lists.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;
import java.util.List;

public class SyncCollectionReq extends CollectionBaseRequest implements Serializable {
	public List addCollections;
	public List updateCollections;
	public List<String> toDeleteCollections;
	public List<String> delTags;
	public List newTags;
}
