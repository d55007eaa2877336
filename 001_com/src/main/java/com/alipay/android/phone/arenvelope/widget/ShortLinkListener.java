/*
 * Receives the outcome of the asynchronous short-link lookup: a success flag, the short URL and an
 * error message.
 */
package com.alipay.android.phone.arenvelope.widget;

import com.alipay.android.hackbyte.ClassVerifier;

public interface ShortLinkListener
{
  Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

  void onGetResult(boolean success, String shortUrl, String errorMessage);
}
