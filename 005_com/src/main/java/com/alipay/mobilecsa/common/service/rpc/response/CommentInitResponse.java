/*
 * Result for setting up a comment: shop id and name, item id, a list of tag details, the
 * lastTagMd5 string and an int page size.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.TagDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 评论接口Response
 */
public class CommentInitResponse extends BaseRpcResponse implements Serializable {

    public String             shopId;

    public String             shopName;

    public String             itemId;

    public String             lastTagMd5;

    public List<TagDetail>    tagDetails;

    /** 评论给label 大类个数 */
    public int                pageSize;

}
