/*
 * Claims a start-app request only when NebulaBiz finds an open-platform app for the ID and that
 * app reports itself as a Nebula app; an unknown ID gives null and so false.
 */
package com.alipay.mobile.nebulabiz.nebulahandler;

import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.nebula.appcenter.apphandler.H5StartAppBaseAdvice;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5StartAppAdvice extends H5StartAppBaseAdvice {


    @Override
    public boolean canHandler(String appId) {
        App app = NebulaBiz.getOpenPlatApp(appId);
        if (app != null && app.isNebulaApp()) {
            return true;
        }

        return false;
    }
}
