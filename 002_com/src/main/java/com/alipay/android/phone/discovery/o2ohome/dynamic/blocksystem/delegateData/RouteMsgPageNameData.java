/*
 * Route message that carries a city id and a travel-style change flag, and defines two int
 * constants, NORMAL and SLIDER_BUTTON.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

public class RouteMsgPageNameData extends BaseRouteMessage {
    public static final int NORMAL = 1;
    public static final int SLIDER_BUTTON = 2;
    public String cityId;
    public boolean changeTravelStyle = false;

}
