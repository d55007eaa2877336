/*
 * Callback invoked by AlipayEventRoute's receiver when a language-change broadcast arrives.
 */
package com.alipay.android.phone.home.manager;

public interface OnLanguageChangedListener {
    void onLanguageChanged();
}
