/*
 * Declares the hooks for external card types: registering their configuration, testing whether an
 * int card type is external, and building a card view for such a type from a Context. onCreate and
 * onDestroy only write debug log entries.
 */
package com.alipay.mobile.socialcardwidget.service;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;

public abstract class ExtCardStubService extends ExternalService{

    @Override
    protected void onCreate(Bundle bundle) {
        SocialLogger.debug("cawd", "ExtCardStubService::onCreate");
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        SocialLogger.debug("cawd", "ExtCardStubService::onDestroy");
    }
    
    public abstract void registerExtCardConfig();
    
    public abstract boolean isExtCard(int cardType);
    
    public abstract BaseCardView getExtCardView(Context context, int cardType); 
}
