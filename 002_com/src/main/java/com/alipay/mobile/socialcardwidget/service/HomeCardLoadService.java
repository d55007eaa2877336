/*
 * Declares loading of the social card module per business type: an initial load, a refresh and
 * loading more, plus a flag that reports whether the module is loaded. onCreate and onDestroy only
 * write info log entries.
 */
package com.alipay.mobile.socialcardwidget.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;

public abstract class HomeCardLoadService extends ExternalService{

    @Override
    protected void onCreate(Bundle bundle) {
        SocialLogger.info("cawd", "HomeCardLoadService::onCreate");
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        SocialLogger.info("cawd", "HomeCardLoadService::onDestroy");
    }
    
    public abstract void loadSocialCardModule(String bizType);
    
    public abstract void refreshSocialCardModule(String bizType);
    
    public abstract void loadMoreModule(String bizType);
    
    public abstract boolean isModuleLoaded();
}
