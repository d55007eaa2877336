/*
 * Stand-in for the pay engine's base of a trade's window (the engine and its pages are not
 * rebuilt): the page it shows loads nothing.
 */
package com.alipay.android.app.base;

public class BaseWindowManager {
    private final IFormShower currentIFormShower = new IFormShower() {
        @Override
        public void loadUrl(String url, String urlDkey, String urlData) {
        }
    };

    public IFormShower getCurrentIFormShower() {
        return currentIFormShower;
    }
}
