/*
 * Keeps the static JSON-array config cache in step with one config key by parsing each new value
 * and caching the result, or by dropping the entry when parsing yields null.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.nebula.provider.H5ConfigProvider.OnConfigChangeListener;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

final class JsonArrayConfigChangeListener implements OnConfigChangeListener {

  final    WalletConfigProvider p;
  final    String              key;

  JsonArrayConfigChangeListener(WalletConfigProvider provider, String configKey) {
    p = provider;
    key = configKey;
  }

  @Override
  public void onChange(String value) {
    H5Log.d("H5ConfigProvider", "sJsonArrayCache onChange: " + key);
    // If parsing throws, neither put nor remove runs, so the previously cached array for this key
    // stays in place.
    try {
      JSONArray jsonArrayValue = H5Utils.parseArray(value);
      if (jsonArrayValue != null) {
        WalletConfigProvider.sJsonArrayCache.put(key, jsonArrayValue);
      } else {
        // Removing the entry means later reads of the cache find nothing for this key instead of
        // the old array.
        WalletConfigProvider.sJsonArrayCache.remove(key);
      }
    } catch (Throwable e) {
      H5Log.e("H5ConfigProvider", "getConfigJSONArray onChange", e);
    }
  }
}
