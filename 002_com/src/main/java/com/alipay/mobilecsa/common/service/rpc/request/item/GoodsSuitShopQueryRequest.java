/*
 * Request body pairing an item id with a shop id, paged by page size and last id, with a free-form
 * raw extInfo map.
 */
package com.alipay.mobilecsa.common.service.rpc.request.item;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;
import java.util.Map;

public class GoodsSuitShopQueryRequest extends BaseRpcRequest implements Serializable{
    
    public String itemId;
    
    public String shopId;
    
    public int pageSize;
    
    public String lastId;
    
    public Map extInfo;
}
