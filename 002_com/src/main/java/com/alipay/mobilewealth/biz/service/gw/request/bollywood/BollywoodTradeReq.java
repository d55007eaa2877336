/*
 * Serializable request pairing a product id with a buy quantity, the quantity held as a string
 * rather than a number.
 */
package com.alipay.mobilewealth.biz.service.gw.request.bollywood;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class BollywoodTradeReq extends ToString implements Serializable {
    public String productId;
    public String buyNumber;
}
