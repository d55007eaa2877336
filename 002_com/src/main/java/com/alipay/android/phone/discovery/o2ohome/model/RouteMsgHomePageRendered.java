/*
 * Route message holding a city id and a content flag that defaults to false.
 */
package com.alipay.android.phone.discovery.o2ohome.model;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

/**
 * 首页渲染消息
 */
public class RouteMsgHomePageRendered extends BaseRouteMessage {

    public String mCityId;

    public boolean isHasContentPre = false;

}
