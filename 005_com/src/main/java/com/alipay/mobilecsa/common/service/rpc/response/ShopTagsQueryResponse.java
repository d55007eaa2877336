/*
 * Tag details for one shop, identified by id and name, with a page size and the lastTagMd5 string,
 * on top of the base result fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.TagDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 商户标签信息Response
 */
public class ShopTagsQueryResponse extends BaseRpcResponse implements Serializable {

    public String             shopId;

    public String             shopName;

    public int                pageSize;

    public String             lastTagMd5;

    public List<TagDetail>    tagDetails;

}
