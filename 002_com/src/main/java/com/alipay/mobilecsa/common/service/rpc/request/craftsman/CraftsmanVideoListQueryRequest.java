/*
 * Serializable request data that adds craftsmanId plus two int paging values. It matches
 * CraftsmanWorksListQueryRequest field for field.
 */
package com.alipay.mobilecsa.common.service.rpc.request.craftsman;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class CraftsmanVideoListQueryRequest extends BaseRpcRequest implements Serializable {
    public String craftsmanId;
    public int pageNo;
    public int pageSize;
}
