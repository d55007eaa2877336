/*
 * Paged response of collected shops with hasNext and a total count, which read false and 0 when
 * unset.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

public class CollectShopQueryResponse extends BaseRpcResponse implements Serializable {
    
    public List collectShopList;
    
    public boolean hasNext;
    
    public int totalCount;
}
