/*
 * Home asset unit that adds a bank card count as an int, which is 0 until set.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.common.service.facade.result.AbstractHomeUnitAsset;

import java.io.Serializable;

public class BankHomeAsset extends AbstractHomeUnitAsset implements Serializable {
    public int bankCardCount;
}
