/*
 * Subclass of BaseRouteMessage whose only added payload is a label id string.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

public class LcRefreshMessage extends BaseRouteMessage {
    public String labelId;
}
