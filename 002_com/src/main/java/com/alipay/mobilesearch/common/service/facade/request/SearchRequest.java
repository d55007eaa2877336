/*
 * Extends BaseRequest with client details, debug endpoints and levels, display switches, sort,
 * range filter, an int start, free-form parameter strings and maps, and the selected menus.
 * KHomeSearchRequest and LeadsRequest build on it.
 */
package com.alipay.mobilesearch.common.service.facade.request;

import java.io.Serializable;
import java.util.Map;

public class SearchRequest extends BaseRequest implements Serializable {
    public String clientOs;
    public String clientVersion;
    public String context;
    public String currentDistrict;
    public String currentProvince;
    public String debugLevel;
    public String debugParam;
    public String debugQpUrl;
    public String debugAggEng;
    public String debugAggUrl;
    public String debugHa3Url;
    public String extend;

    public String groupOut;

    public String birdParams;
    public String showControl;
    public String showSwitch;

    public String searchParams;
    public boolean loadTest;
    public String rangeFilter;
    public String requestId;
    public String sort;
    public int start;
    public String bucketId;
    public int traceLevel;
    public String searchCond;

    public Map<String, String> paramsMap;
    public String pid;

    public String dtLogMonitor;
    /**
     * SuggestRequest declares its own field of the same name, because it extends BaseRequest and
     * not this class.
     */
    public Map<String, String> selectedMenus;
}
