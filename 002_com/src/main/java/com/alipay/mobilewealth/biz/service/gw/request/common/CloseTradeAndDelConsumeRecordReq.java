/*
 * Serializable request carrying a business type and a trade number, both strings, that together
 * identify the trade concerned.
 */
package com.alipay.mobilewealth.biz.service.gw.request.common;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class CloseTradeAndDelConsumeRecordReq extends ToString implements Serializable {

    public String bizType;
    public String tradeNo;
}
