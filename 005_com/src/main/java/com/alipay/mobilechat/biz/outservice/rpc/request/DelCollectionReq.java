/*
 * Request listing the collection object ids to delete, plus the inherited version.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;
import java.util.List;

public class DelCollectionReq extends CollectionBaseRequest implements Serializable {

    /** 要删除的collection ID */
    public List<String>       objIds;

}
