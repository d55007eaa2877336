/*
 * One sync request for collections, combining additions, ids to delete, incremental updates, tags
 * to add and tag links to remove. Each part reuses the VO or CollectionTagReq types.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import com.alipay.mobilechat.biz.outservice.rpc.response.CollectionVO;

import java.io.Serializable;
import java.util.List;

public class SyncCollectionReq extends CollectionBaseRequest implements Serializable {

    /** 新增的收藏列表 */
    public List<CollectionVO>     addCollections;

    /** 要删除的收藏对象ID列表 */
    public List<String>           toDeleteCollections;

    /** 增量更新的对象列表 */
    public List<CollectionVO>     updateCollections;

    /** 增量加的tag列表 */
    public List<CollectionTagReq> newTags;

    /** 需要删除掉关联关系的tag列表 */
    public List<CollectionTagReq> delTags;

}
