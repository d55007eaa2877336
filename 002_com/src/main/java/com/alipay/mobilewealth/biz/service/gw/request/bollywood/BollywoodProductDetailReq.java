/*
 * Serializable request identifying one product by its string productId, with no other fields.
 */
package com.alipay.mobilewealth.biz.service.gw.request.bollywood;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class BollywoodProductDetailReq extends ToString implements Serializable {
    public String productId;
}
