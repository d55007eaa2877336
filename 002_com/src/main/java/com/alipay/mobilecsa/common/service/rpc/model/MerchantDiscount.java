/*
 * Serializable holder of a merchant discount's id, display name and pay amount, with the amount
 * kept as a string.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class MerchantDiscount extends ToString implements Serializable {
    public String id;
    public String payAmount;
    public String showName;

    public MerchantDiscount() {
    }
}
