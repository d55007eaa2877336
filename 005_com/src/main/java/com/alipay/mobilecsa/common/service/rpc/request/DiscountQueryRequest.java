package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

/**
 * 查询已经领取的卡券信息结构.
 * 
 * 
 */
public class DiscountQueryRequest extends BaseRpcRequest implements Serializable {

    /**
     * 卡券状态：available:可使用,already:使用已过期,used:已使用.
     */
    public String status;

    /**
     * 页码.
     */
    public int    pageNum;

    /**
     * 页面大小.
     */
    public int    pageSize;
}
