/*
 * Fund linked to an article: its code, name, type, market, product id, growth text and an int
 * growth status.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

import java.io.Serializable;

public class NewsRelatedFund implements Serializable {
    public String fundCode;
    public String fundName;
    public String fundType;
    public String fundMarket;
    public String productId;
    public String growth;
    public int    growStatus;
}
