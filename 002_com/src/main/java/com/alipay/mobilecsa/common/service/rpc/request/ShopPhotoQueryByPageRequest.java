/*
 * Base request with pageOffset and pageSize, both 0 unless set, plus photoType and shopId.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class ShopPhotoQueryByPageRequest extends BaseRpcRequest implements Serializable {
    public int pageOffset;
    public int pageSize;
    public String photoType;
    public String shopId;
}
