/*
 * Request acting on one tag, given by id and name, together with the collection object ids linked
 * to it.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;
import java.util.List;

public class CollectionTagReq extends CollectionBaseRequest implements Serializable {

    /** 要操作的标签ID */
    public String             tagId;

    /** 关联的收藏对象ID */
    public List<String>       objIds;

    /** tag 的名称 */
    public String             tag;

}
