/*
 * Paged menu request in which menuBizType selects the menu, with an optional query, city code,
 * menus map, page index and caller coordinates that default to -360.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

import java.io.Serializable;
import java.util.Map;

/**
 * 通用菜单请求体
 * 
 */
public class IntlCommonMenuRequest extends IntlDynamicBaseRequest implements Serializable {
    public String menuBizType;
    public double longitude = -360.0;
    public double latitude = -360.0;
    public String query;
    public String cityCode;
    public Map menus;
    public int pageIndex;
}
