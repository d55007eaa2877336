/*
 * Adds a raw extension map and a sub-shop name to the fields inherited from BaseShopInfo.
 */
package com.alipay.mobilecsa.common.service.rpc.model.item;

import com.alipay.mobilecsa.common.service.rpc.model.BaseShopInfo;

import java.io.Serializable;
import java.util.Map;

public class ItemShopDetail extends BaseShopInfo implements Serializable {

    public Map                extInfo;
    public String             subShopName;
}
