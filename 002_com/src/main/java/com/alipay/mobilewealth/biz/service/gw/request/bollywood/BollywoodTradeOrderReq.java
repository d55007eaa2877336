/*
 * Serializable request naming a single order by its string orderId, with no logic.
 */
package com.alipay.mobilewealth.biz.service.gw.request.bollywood;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class BollywoodTradeOrderReq extends ToString implements Serializable {
    public String orderId;
}
