package com.alipay.android.app.base;

import com.alipay.android.app.util.LogUtils;

/**
 * The base of a trade's window: the form shower of the page it shows. Until a page shows, the
 * window has no form to load a url into, and a url handed to it is only logged.
 */
public class BaseWindowManager {
    private final IFormShower currentIFormShower = new IFormShower() {
        @Override
        public void loadUrl(String url, String urlDkey, String urlData) {
            LogUtils.record(4, "BaseWindowManager", "loadUrl", "no page shown for url:" + url);
        }
    };

    public IFormShower getCurrentIFormShower() {
        return currentIFormShower;
    }
}
