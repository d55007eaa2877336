/*
 * Adds lastId and pageSize, which is 0 unless set, to every BaseRpcRequest field.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class BasePaginationRequest extends BaseRpcRequest implements Serializable {
    public String lastId;
    public int pageSize;
}
