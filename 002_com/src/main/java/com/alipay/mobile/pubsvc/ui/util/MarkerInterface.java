/*
 * Empty interface: declares no methods, so implementing it adds no behavior.
 */
package com.alipay.mobile.pubsvc.ui.util;

public interface MarkerInterface {
}
