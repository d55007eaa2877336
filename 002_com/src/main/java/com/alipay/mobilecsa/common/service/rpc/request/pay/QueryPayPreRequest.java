/*
 * Request body for the pre-payment query, adding a product code and a page trace id to the
 * inherited shop and partner ids.
 */
package com.alipay.mobilecsa.common.service.rpc.request.pay;

import com.alipay.mobilecsa.common.service.rpc.request.share.ShopAndPIdRequest;

import java.io.Serializable;

public class QueryPayPreRequest extends ShopAndPIdRequest implements Serializable {
    
    public String productCode;
    
    public String pageTraceId;

}
