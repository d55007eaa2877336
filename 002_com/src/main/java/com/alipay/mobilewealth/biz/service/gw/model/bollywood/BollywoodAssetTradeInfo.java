/*
 * Serializable trade entry made of three strings: a title, a number and its content text.
 */
package com.alipay.mobilewealth.biz.service.gw.model.bollywood;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class BollywoodAssetTradeInfo extends ToString implements Serializable {
    public String tradeContent;
    public String tradeNum;
    public String tradeTitle;
}
