/*
 * Describes one prize and the delivery address attached to it.
 */
package com.alipay.distinguishprod.common.service.promo.model;

public class PrizeDetail {
    public String prizeFlag;
    public String prizeName;
    public String prizeUrl;
    public String prizeType;
    public PrizeAddress prizeAddress;
}
