/*
 * Stand-in for UC's web view SDK (com.uc.webview.export), which is not served here: the UC core is
 * not shipped, so its web view runs on the system engine and reports the system core type;
 * callers that need the UC core decline it and use the system web view.
 */
package com.uc.webview.export.extension;

/** The UC core's own settings of a web view: its cookie store and its traffic proxy. */
public class UCSettings {
    private int ucCookieType;
    private boolean enableUCProxy;
    private boolean forceUCProxy;

    public void setUCCookieType(int type) {
        this.ucCookieType = type;
    }

    public void setEnableUCProxy(boolean enable) {
        this.enableUCProxy = enable;
    }

    public void setForceUCProxy(boolean force) {
        this.forceUCProxy = force;
    }
}
