/*
 * Request body naming one item and one pass by their ids, both sent as strings over the
 * BaseRpcRequest fields.
 */
package com.alipay.mobilecsa.common.service.rpc.request.item;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class ItemInstanceRequest extends BaseRpcRequest implements Serializable {

    /**
     * 商品id
     *@mock 111
     */
    public String itemId;

    /**
     * 券id
     *@mock 222
     */
    public String passId;

}
