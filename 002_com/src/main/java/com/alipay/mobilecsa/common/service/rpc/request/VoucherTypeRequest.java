/*
 * Serializable request data that adds six string fields to the fields inherited from
 * ShopIdPaginationRequest. voucherType is a free string, so its allowed values are not checked
 * here.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import com.alipay.mobilecsa.common.service.rpc.request.share.ShopIdPaginationRequest;

import java.io.Serializable;

public class VoucherTypeRequest extends ShopIdPaginationRequest implements Serializable {
    public String dtLogMonitor;
    public String lorrezoUserProtocol;
    public String reqSrc;
    public String templateParams;
    public String tplVersion;
    public String voucherType;
}
