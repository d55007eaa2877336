/*
 * Pairs a card type string with a raw map of that product card's attributes.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.model;

import java.io.Serializable;
import java.util.Map;

public class ExtraCardInfo implements Serializable {
    public String cardType;
    //产品卡片属性
    public Map cardInfos;
}
