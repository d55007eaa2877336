package com.alipay.android.app.base;

/**
 * Shows the page of a pay window: loads a url into it, with the url's key and request data.
 */
public interface IFormShower {
    void loadUrl(String url, String urlDkey, String urlData);
}
