/*
 * Request for a shop's comment list, paged by the last comment id. It carries two independent page
 * sizes, pageSize for comments and tagPageSize for tags, and both read 0 when unset. The type
 * string selects which scenario the returned data is shaped for.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class CommentListQueryRequest extends BaseRpcRequest implements Serializable {

    /** 最新一个评论id，第一次请求传""空字符串 */
    public String lastCommentId;

    /** 每页记录大小 */
    public int pageSize;

    /**
     * 店铺id
     */
    public String shopId;

    /** 订单id */
    public String tradeNo;
    
    
    /**
     * 类型：fromCommentInit
     *      fromMySelf
     *      fromDeleteComment
     *      
     *      场景：   最开始==》 fromCommentInit（开始必需要返回标签+评论信息）
     *               删除==》    fromDeleteComment(只需要返回标签和评论，所以标签含个数,可以去掉)
     *               发表评论==》fromMySelf(评论信息不希望展现)
     *         
     */
    public String type;
    
    /**
     * 返回标签个数
     */
    public int tagPageSize;
}
