/*
 * Plain holder for a prize's delivery address and contact mobile.
 */
package com.alipay.distinguishprod.common.service.promo.model;

public class PrizeAddress {
    public String userName;
    public String area;
    public String postCode;
    public String detailAddress;
    public String mobile;
}
