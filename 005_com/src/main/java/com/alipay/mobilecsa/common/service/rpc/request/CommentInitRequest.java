/*
 * Request that opens commenting on a shop for an order. Tags are paged by the last tag md5 and by
 * pageSize.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class CommentInitRequest extends BaseRpcRequest implements Serializable {

    /** 店铺id */
    public String shopId;

    /** 订单号 */
    public String tradeNo;
    
    /**
     * 类型,目前为空
     */
    public String type;
    
    /** 上一个标签id */
    public String lastTagMd5;
    
    /**
     * 返回标签个数
     */
    public int pageSize;
    
    /**
     * Shop display name, sent alongside shopId.
     */
    public String shopName;

}
