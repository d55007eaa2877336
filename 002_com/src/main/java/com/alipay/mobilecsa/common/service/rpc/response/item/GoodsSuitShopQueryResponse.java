/*
 * Returns shops matching a goods query: a long total count, a next-page flag and a raw list of
 * shop details.
 */
package com.alipay.mobilecsa.common.service.rpc.response.item;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class GoodsSuitShopQueryResponse extends BaseRpcResponse implements Serializable {
    public long totolShops;
    public boolean hasNext;
    public List shopDetails;
}
