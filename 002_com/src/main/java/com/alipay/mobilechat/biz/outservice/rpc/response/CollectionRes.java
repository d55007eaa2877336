/*
 * Extends CollectionBaseResult with one raw collectionVOs list, serializable.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import java.io.Serializable;
import java.util.List;

public class CollectionRes extends CollectionBaseResult implements Serializable {
	public List collectionVOs;
}
