/*
 * Gathers the parameters of one search call as public fields on top of BaseRequest: client and
 * location details, query and filter strings, paging start, and many debug and tracing values. Two
 * maps carry free-form parameters and the chosen menus.
 */
package com.alipay.mobilesearch.common.service.facade.request;

import java.io.Serializable;
import java.util.Map;

public class SearchRequest extends BaseRequest
  implements Serializable
{
  public String birdParams;
  public String bucketId;
  public String clientOs;
  public String clientVersion;
  public String context;
  public String currentDistrict;
  public String currentProvince;
  public String debugAggEng;
  public String debugAggUrl;
  public String debugHa3Url;
  public String debugLevel;
  public String debugParam;
  public String debugQpUrl;
  public String dtLogMonitor;
  public String extend;
  public String groupOut;
  public boolean loadTest;
  public Map<String, String> paramsMap;
  public String pid;
  public String rangeFilter;
  public String requestId;
  public String searchCond;
  public String searchParams;
  public Map<String, String> selectedMenus;
  public String showControl;
  public String showSwitch;
  public String sort;
  /**
   * start and traceLevel are primitive ints, so an unset value reads as 0, not null.
   */
  public int start;
  public int traceLevel;
}
