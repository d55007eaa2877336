/*
 * Carries the parameters of a shop search: the query, location and current city, paging by start
 * and size, session and context values, and maps of selected menus and extra parameters.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;
import java.util.Map;

public class O2oSearchRequest implements Serializable {
    public String query;
    public String location;
    public int size;
    public String sessionId;
    public Map selectedMenus;
    public int start;
    public String searchSrc;
    public String currentCity;
    public String actionSrc;
    public String context;
    public String queryIndex;
    public Map paramsMap;
}
