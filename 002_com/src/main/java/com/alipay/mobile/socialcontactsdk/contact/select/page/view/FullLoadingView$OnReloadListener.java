/*
 * Callback with a single method, onReload, that FullLoadingView stores through
 * setOnReLoadListener.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

public interface FullLoadingView$OnReloadListener {
    void onReload();
}
