/*
 * Keeps the static JSON-object config cache in step with one config key, storing the parsed value
 * or removing the entry when parsing yields null.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.provider.H5ConfigProvider.OnConfigChangeListener;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

final class JsonObjectConfigChangeListener implements OnConfigChangeListener {

  final    WalletConfigProvider p;
  final    String              key;

  JsonObjectConfigChangeListener(WalletConfigProvider provider, String configKey) {
    p = provider;
    key = configKey;
  }

  /**
   * 配置值变化回调方法
   *
   * @param value 变化时的配置值
   */
  @Override
  public void onChange(String value) {
    H5Log.d("H5ConfigProvider", "sJsonObjectCache onChange: " + key);
    try {
      JSONObject jsonObjectValue = H5Utils.parseObject(value);
      if (jsonObjectValue != null) {
        WalletConfigProvider.sJsonObjectCache.put(key, jsonObjectValue);
      } else {
        WalletConfigProvider.sJsonObjectCache.remove(key);
      }
    } catch (Throwable e) {
      H5Log.e("H5ConfigProvider", "getConfigJSONObject onChange", e);
    }
  }
}
