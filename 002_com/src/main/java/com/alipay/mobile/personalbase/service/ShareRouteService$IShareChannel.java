package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import java.util.ArrayList;

public abstract interface ShareRouteService$IShareChannel
{

    /**
     * Same list and bundle as ShareRouteService.share, minus the channel type.
     */
    public abstract void share(ArrayList arraylist, Bundle bundle);
}
