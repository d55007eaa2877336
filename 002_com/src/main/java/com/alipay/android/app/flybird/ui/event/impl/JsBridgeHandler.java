/*
 * The handler of a pay page's JS bridge calls; a pending event keeps it with the call's data.
 */
package com.alipay.android.app.flybird.ui.event.impl;

public class JsBridgeHandler {
}
