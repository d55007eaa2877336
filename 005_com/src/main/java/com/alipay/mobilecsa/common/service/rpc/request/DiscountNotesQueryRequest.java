package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

/**
 * 查询不同卡券的注意事项和所支持的可用店铺数量.
 * 
 * 
 */
public class DiscountNotesQueryRequest extends BaseRpcRequest implements Serializable {

    /**
     * 商品ID.
     */
    public String itemId;
}
