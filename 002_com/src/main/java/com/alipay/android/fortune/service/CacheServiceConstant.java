/*
 * String codes for the fortune cache service: a business phase name that ServiceLogger.bizReport
 * sends with every report, and error codes for parse and cache failures.
 */
package com.alipay.android.fortune.service;

public class CacheServiceConstant {
  // biz phase
  public static final String BIZ_FORTUNECACHESERVICE = "BIZ_FORTUNECACHESERVICE";

  // biz error code
  public static final String FINANCIAL_JSON_PARSE = "FINANCIAL_JSON_PARSE";

  public static final String ASSET_CACHE_ERROR = "ASSET_CACHE_ERROR";
  public static final String ASSET_CACHE_INPUT_EMPTY = "ASSET_CACHE_INPUT_EMPTY";
}
