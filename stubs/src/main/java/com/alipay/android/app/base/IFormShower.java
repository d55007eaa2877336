/*
 * Stand-in for the pay engine's shower of a pay window's page (the engine and its pages are not
 * rebuilt): it loads a url into the page, with the url's key and request data.
 */
package com.alipay.android.app.base;

public interface IFormShower {
    void loadUrl(String url, String urlDkey, String urlData);
}
