package com.alipay.mobilecsa.common.service.rpc.request.item;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

/**
 * lorrezoUserProtocol is text, not a boolean, and is null when not set.
 */
public class ItemPurchaseRequest extends BaseRpcRequest implements Serializable {

    /**
     * 商品id
     * @mock 123456
     */
    public String             itemId;
    
    public String             shopId;
    
    /**
     * 口碑协议同意情况
     */
    public String lorrezoUserProtocol;

}
