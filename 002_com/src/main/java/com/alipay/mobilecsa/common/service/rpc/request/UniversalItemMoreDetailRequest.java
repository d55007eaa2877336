/*
 * Serializable request data that adds seven string fields to every field of
 * UniversalItemDetailRequest.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class UniversalItemMoreDetailRequest extends UniversalItemDetailRequest implements Serializable {
    /**
     * canBuy and the two prices are held as strings, not as booleans or numbers.
     */
    public String canBuy;
    public String originalPrice;
    public String payDesc;
    public String payUrl;
    public String salesPrice;
    public String sign;
    public String url;
}
