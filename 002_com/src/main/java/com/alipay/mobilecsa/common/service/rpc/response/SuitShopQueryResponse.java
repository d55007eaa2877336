/*
 * Holds a paged shop result on top of the base RPC fields: a detail list, a more-pages flag and a
 * total count.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

public class SuitShopQueryResponse extends BaseRpcResponse implements Serializable {

    /**
     * 商家店铺返回类
     */
    public List shopDetails;
    
    public boolean hasNext;
    
    public long totolShops;
    
}
