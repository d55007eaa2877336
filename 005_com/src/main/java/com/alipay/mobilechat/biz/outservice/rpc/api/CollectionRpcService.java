/*
 * RPC interface for a user's collected items and their tags, ten calls in all, each marked
 * CheckLogin. The write calls (add, batch add, delete, update, tag add and tag delete) all return
 * a CollectionBaseResult, item listing and sync return CollectionRes, and both tag queries return
 * TagRes. The single add and the update share AddCollectionReq, so an update request is built the
 * same way as an add. Tag add and tag delete both take a CollectionTagReq, and the per-user item
 * listing and per-user tag query both take only a CollectionBaseRequest.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.outservice.rpc.request.AddCollectionReq;
import com.alipay.mobilechat.biz.outservice.rpc.request.BatchAddCollectionReq;
import com.alipay.mobilechat.biz.outservice.rpc.request.CollectionBaseRequest;
import com.alipay.mobilechat.biz.outservice.rpc.request.CollectionQueryTagReq;
import com.alipay.mobilechat.biz.outservice.rpc.request.CollectionTagReq;
import com.alipay.mobilechat.biz.outservice.rpc.request.DelCollectionReq;
import com.alipay.mobilechat.biz.outservice.rpc.request.SyncCollectionReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.CollectionBaseResult;
import com.alipay.mobilechat.biz.outservice.rpc.response.CollectionRes;
import com.alipay.mobilechat.biz.outservice.rpc.response.TagRes;

/**
 * Incremental changes come through syncCollections with its own SyncCollectionReq, while
 * queryCollectionListByUser lists the user's items; both share the CollectionRes reply type. Tags
 * for one item need a CollectionQueryTagReq instead of the plain base request.
 */
public interface CollectionRpcService {

	/**
	 * 增加单个收藏内容
	 */
	@OperationType("alipay.mobilechat.collection.add")
	@CheckLogin
	public CollectionBaseResult addCollection(AddCollectionReq req);

	/**
	 * 增加多个收藏内容
	 */
	@OperationType("alipay.mobilechat.collection.batchAdd")
	@CheckLogin
	public CollectionBaseResult addCollections(BatchAddCollectionReq req);

	/**
	 * 删除收藏内容
	 */
	@OperationType("alipay.mobilechat.collection.delete")
	@CheckLogin
	public CollectionBaseResult delCollections(DelCollectionReq req);

	/**
	 * 更新单个收藏内容
	 */
	@OperationType("alipay.mobilechat.collection.update")
	@CheckLogin
	public CollectionBaseResult updateCollectionContent(
			AddCollectionReq req);

	/**
	 * 查询用户收藏内容列表
	 */
	@OperationType("alipay.mobilechat.collection.getByUser")
	@CheckLogin
	public CollectionRes queryCollectionListByUser(
			CollectionBaseRequest req);

	/**
	 * 同步收藏内容变化数据
	 */
	@OperationType("alipay.mobilechat.collection.sync")
	@CheckLogin
	public CollectionRes syncCollections(
			SyncCollectionReq syncReq);

	/**
	 * 增加收藏内容标签
	 */
	@OperationType("alipay.mobilechat.collection.tag.add")
	@CheckLogin
	public CollectionBaseResult addTags(CollectionTagReq req);

	/**
	 * 删除收藏内容标签
	 */
	@OperationType("alipay.mobilechat.collection.tag.delete")
	@CheckLogin
	public CollectionBaseResult delTags(CollectionTagReq req);

	/**
	 * 查询用户的收藏内容标签
	 */
	@OperationType("alipay.mobilechat.collection.tag.getByUser")
	@CheckLogin
	public TagRes queryTagsByUser(CollectionBaseRequest req);

	/**
	 * 查询指定收藏内容的所有标签
	 */
	@OperationType("alipay.mobilechat.collection.tag.getByCollection")
	@CheckLogin
	public TagRes queryTagsByCollection(
			CollectionQueryTagReq req);

}
