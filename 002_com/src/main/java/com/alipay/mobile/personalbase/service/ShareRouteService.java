/*
 * Abstract share router. share takes a ShareRouteService$CHANNEL_TYPE, a raw item list and a
 * Bundle. IShareChannel is the per-channel contract with the same list and Bundle but no type.
 */
package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.ArrayList;

/**
 * 分享路由接口
 */

public abstract class ShareRouteService extends ExternalService {

    public abstract void share(ShareRouteService$CHANNEL_TYPE type, ArrayList list, Bundle bundle);

    @Override
    public void onCreate(Bundle bundle) {
        SocialLogger.info("pb", "ShareRouteService onCreate");
    }

    @Override
    public void onDestroy(Bundle bundle) {
        SocialLogger.info("pb", "ShareRouteService onDestroy");
    }

    /**
     * Channel implementations receive the list and Bundle as given; the channel type is already
     * settled by the router.
     */
    public abstract interface IShareChannel
    {

        public abstract void share(ArrayList arraylist, Bundle bundle);
    }
}
