/*
 * Batch form of adding collections: a list of CollectionVO plus the inherited version field.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import com.alipay.mobilechat.biz.outservice.rpc.response.CollectionVO;

import java.io.Serializable;
import java.util.List;

public class BatchAddCollectionReq extends CollectionBaseRequest implements Serializable {

    /** 收藏列表 */
    public List<CollectionVO> collectionVOs;

}
