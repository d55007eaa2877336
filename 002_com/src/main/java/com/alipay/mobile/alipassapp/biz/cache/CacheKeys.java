/*
 * Builds cache keys scoped to the current user. The entry key puts the user id first; the
 * offers-list key puts it last, so type "A" gives "ALP_OFFERS_LIST#A#" followed by the user id.
 */
package com.alipay.mobile.alipassapp.biz.cache;

import com.alipay.mobile.alipassapp.biz.util.PassUtils;

public final class CacheKeys {
  public static String getEntryCacheKey() {
    return PassUtils.getUserId() +"#CACHE_KEY_ENTRY";
  }

  public static String getOffersListCacheKey(String type) {
    return "ALP_OFFERS_LIST#"  + type + "#" + PassUtils.getUserId();
  }
}
