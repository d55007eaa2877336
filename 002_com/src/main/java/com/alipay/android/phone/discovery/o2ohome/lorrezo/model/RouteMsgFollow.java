/*
 * Adds no fields to BaseRouteMessage, so only its type sets it apart.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.model;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

public class RouteMsgFollow extends BaseRouteMessage {
}
