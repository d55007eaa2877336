/*
 * Serializable value object for one card product; the prices, service charge and product id are
 * all held as strings.
 */
package com.alipay.ebppprod.core.model.valuecard.vo;

import java.io.Serializable;

public class PhoneCardVO  implements Serializable  {
    /** 面值 */
    public String salePrice;
    /** 市场价 */
    public String marketPrice;
    /** 服务费 */
    public String serviceCharge;
    /** 产品码 */
    public String productId;
}
