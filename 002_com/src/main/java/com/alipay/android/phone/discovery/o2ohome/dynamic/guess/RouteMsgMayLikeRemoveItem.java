/*
 * Route message holding an int index, a string label and a context kept through a weak reference.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.guess;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

import java.lang.ref.WeakReference;

public class RouteMsgMayLikeRemoveItem extends BaseRouteMessage {

    /**
     * index
     */
    public int _index;

    public String _label;

    /**
     * Context
     */
    public WeakReference context;

}
