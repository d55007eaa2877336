/*
 * Request body holding a list of shop ids on top of the common BaseRpcRequest fields; the list is
 * a raw type, so the compiler does not check its element type.
 */
package com.alipay.mobilecsa.common.service.rpc.request.feed;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;
import java.util.List;

public class FeedByShopIdsQueryRequest extends BaseRpcRequest implements Serializable {
    
    /**
     * 门店id
     *@mock ["123""456"]
     */
    public List shopIds;
    
}
