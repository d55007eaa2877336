/*
 * Route message carrying a second-floor type string, null until set.
 */
package com.lorrezo.android.o2ohome.refresh;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

/**
 * 用于跳楼
 */
public class RouteMsgJumpFloor extends BaseRouteMessage {
    public String secondFloorType = null;
}
