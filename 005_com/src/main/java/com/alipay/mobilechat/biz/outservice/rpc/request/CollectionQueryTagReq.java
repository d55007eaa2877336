/*
 * Request for the tags of one collection object, identified by objId.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;

public class CollectionQueryTagReq extends CollectionBaseRequest implements Serializable {

    /** 被查询的收藏对象ID */
    public String             objId;

}
