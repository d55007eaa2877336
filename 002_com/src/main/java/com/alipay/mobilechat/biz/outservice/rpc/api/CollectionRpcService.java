/*
 * Declares remote calls for a user's collections and their tags: adding one or many, updating
 * content, deleting, querying and syncing, plus adding, removing and querying tags. Writes return
 * CollectionBaseResult, collection reads return CollectionRes, and tag reads return TagRes.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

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
 * Several methods share a request type: addCollection and updateCollectionContent both take
 * AddCollectionReq, queryCollectionListByUser and queryTagsByUser both take CollectionBaseRequest,
 * and addTags and delTags both take CollectionTagReq. The method called, not the request type,
 * picks the operation.
 */
public interface CollectionRpcService {
    /**
     * 新增一个收藏
     */
    CollectionBaseResult addCollection(AddCollectionReq addCollectionReq);


    /**
     * 批量新增收藏
     */
    CollectionBaseResult addCollections(BatchAddCollectionReq addCollectionReq);

    /**
     * 更新一条收藏内容
     */
    CollectionBaseResult updateCollectionContent(AddCollectionReq addCollectionReq);

    /**
     * 删除
     */
    CollectionBaseResult delCollections(DelCollectionReq delCollectionReq);

    /**
     * 查询用户的收藏
     */
    CollectionRes queryCollectionListByUser(CollectionBaseRequest collectionBaseRequest);

    /**
     * 查询用户的标签
     */
    TagRes queryTagsByUser(CollectionBaseRequest collectionBaseRequest);


    /**
     * 同步收藏列表
     */
    CollectionRes syncCollections(SyncCollectionReq syncCollectionReq);

    /**
     * 给指定的收藏添加标签
     */
    CollectionBaseResult addTags(CollectionTagReq collectionTagReq);

    /**
     * 删除标签
     */
    CollectionBaseResult delTags(CollectionTagReq collectionTagReq);


    /**
     * 查询指定收藏的标签
     */
    TagRes queryTagsByCollection(CollectionQueryTagReq collectionQueryTagReq);


}
