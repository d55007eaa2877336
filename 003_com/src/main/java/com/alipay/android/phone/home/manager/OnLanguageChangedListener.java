/*
 * Callback that LanguageChangeReceiver invokes on each language-change broadcast.
 */
package com.alipay.android.phone.home.manager;

public abstract interface OnLanguageChangedListener
{
  public abstract void onLanguageChanged();
}
