/*
 * Serializable purchase section for an item detail: whether buying is allowed, and the buy
 * button's label and URL.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class UniversalItemDetailPayInfo extends ToString implements Serializable {
    public boolean   canBuy;
    public String   buyButtonDesc;
    public String   buyButtonUrl;
}
