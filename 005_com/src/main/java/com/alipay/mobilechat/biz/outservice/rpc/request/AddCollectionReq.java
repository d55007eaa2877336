/*
 * Request carrying one CollectionVO to add, plus the version inherited from CollectionBaseRequest.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import com.alipay.mobilechat.biz.outservice.rpc.response.CollectionVO;

import java.io.Serializable;

public class AddCollectionReq extends CollectionBaseRequest implements Serializable {

    /** 收藏VO */
    public CollectionVO       collectionVO;

}
