/*
 * A marker interface with no methods; implementing it adds no behaviour.
 */
package com.alipay.mobile.pubsvc.ui.widget;

public interface ViewStateMarker {
}
