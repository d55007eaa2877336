/*
 * Wraps the App for one grid cell; a null app marks an empty padding cell.
 */
package com.alipay.android.phone.home.homegrid;

import com.alipay.mobile.framework.service.ext.openplatform.app.App;

/**
 * homePage tools Info
 */

public class HomeItemInfo {

    App app;

    public HomeItemInfo(App paramApp) {
        this.app = paramApp;
    }
}
