/*
 * Stand-in for the pay engine's handler of the JS bridge calls of a pay page (the engine and its
 * pages are not rebuilt): only its type is named here.
 */
package com.alipay.android.app.flybird.ui.event.impl;

public class JsBridgeHandler {
}
