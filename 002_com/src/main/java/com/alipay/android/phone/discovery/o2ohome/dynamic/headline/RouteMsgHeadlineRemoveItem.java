/*
 * Route message carrying the label id and list index of a headline item to remove.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

public class RouteMsgHeadlineRemoveItem extends BaseRouteMessage{
    public String labelId;
    // 要消除的item index
    public int _index;
}
