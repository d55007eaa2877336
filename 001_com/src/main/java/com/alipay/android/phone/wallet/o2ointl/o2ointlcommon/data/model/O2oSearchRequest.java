/*
 * Serializable search query with paging, location, city, selected filter menus, extra parameters
 * and session fields.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;
import java.util.Map;

public class O2oSearchRequest implements Serializable
{

    public String              query;

    /**
     * Plain int paging values with no range check in this class.
     */
    public int                 start;

    public int                 size;

    public String              actionSrc;

    public String              location;

    public String              currentCity;

    public Map<String, String> selectedMenus;
    public Map<String, String> paramsMap;

    public String sessionId;
    public String queryIndex;
    public String searchSrc;
    public String context;
}
