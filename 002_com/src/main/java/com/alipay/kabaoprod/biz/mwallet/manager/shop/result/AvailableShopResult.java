/*
 * Serializable result that adds a shop list and a radius to the shared common result fields.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.shop.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.List;

public class AvailableShopResult extends KabaoCommonResult implements Serializable {

    public List   availableShopList;

    public Double radius;
}
