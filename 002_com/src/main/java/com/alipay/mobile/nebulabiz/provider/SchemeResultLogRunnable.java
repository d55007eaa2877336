/*
 * Sends one H5_SCHEMESERVICE_RESULT performance log holding the scheme, the page URL and the
 * result, all captured at construction so the log can be written later on another thread.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.provider.H5LogProvider;

final class SchemeResultLogRunnable implements Runnable {

  final WalletEnvProvider p;
  final H5LogProvider logger;
  final String scheme;
  final String pageUrl;
  final boolean result;

  SchemeResultLogRunnable(WalletEnvProvider provider, H5LogProvider logProvider, String schemeValue, String pageUrlValue, boolean resultValue) {
    p = provider;
    logger = logProvider;
    scheme = schemeValue;
    pageUrl = pageUrlValue;
    result = resultValue;
  }

  @Override
  public void run() {
    // For scheme "s", pageUrl "p" and result true the string is "scheme=s^pageUrl=p^result=true";
    // a null field is appended as "null".
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("scheme=");
    stringBuilder.append(scheme);
    stringBuilder.append("^pageUrl=");
    stringBuilder.append(pageUrl);
    stringBuilder.append("^result=");
    stringBuilder.append(result);
    logger.performanceLogger("H5_SCHEMESERVICE_RESULT", null, null, null, stringBuilder.toString(), null, null);
  }
}
