/*
 * Route message that adds only a public city id to BaseRouteMessage.
 */
package com.alipay.android.phone.discovery.o2ohome.model;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

public class RouteMsgHomePageRendered extends BaseRouteMessage {
    public String mCityId;
}
