/*
 * Reads feature switches and a sticker link from the framework's ConfigService, looking them up
 * again on every call. The boolean switches treat a missing or empty value as on: getConfig2 turns
 * a null key or a null result into an empty string, and only the text "false" turns a switch off.
 */
package com.alipay.mobile.payee.util;

import android.support.v4.util.Pair;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.payee.util.cache.Cache;
import com.alipay.mobile.payee.util.cache.LazyCache;

public class ConfigManager
{
  /**
   * Shared cache built lazily around a QrSizeRollbackCheck; nothing in this class reads it.
   */
  public static final Cache cache = LazyCache.of(new QrSizeRollbackCheck());

  // Any config value other than "false" counts as enabled.
  public static Pair<Boolean, String> getQrStickerPair()
  {
    // Unlike the switches below, the raw value is not lower-cased before the comparison, so
    // "FALSE" keeps this enabled.
    return Pair.create(Boolean.valueOf(!"false".equals(getConfigService().getConfig(
      "PAYEE_APPLY_QR_STICKER"))), 
      "alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fmerchant.example%2Fsettling%2Ftc%2Fentry.htm%3FchInfo%3Dch_shouqianjiepin__spmid_a87.b1601");
  }

  public static String getConfig2(String key)
  {
    return StringUtils.defaultString(getConfigService().getConfig(
      StringUtils.defaultString(key)));
  }

  public static boolean isWechatPaymentRequestEnabled()
  {
    return !"false".equals(getConfig2("PAYEE_REQUEST_PAYMENT_WECHAT")
      .toLowerCase());
  }

  public static boolean isAutoScrollEnabled()
  {
    return !"false".equals(getConfig2("PAYEE_AUTO_SCROLL").toLowerCase());
  }

  public static boolean isUpdateCodeEnabled()
  {
    return !"false".equals(getConfig2("PAYEE_296_UPDATE_CODE").toLowerCase());
  }

  private static ConfigService getConfigService()
  {
    return (ConfigService)AlipayApplication.getInstance()
      .getMicroApplicationContext()
      .findServiceByInterface(ConfigService.class.getName());
  }
}
