/*
 * Route message with no fields of its own, told apart from other messages only by its class.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.model;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

public class RouteMsgFollow extends BaseRouteMessage {

}
