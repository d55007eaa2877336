/*
 * Stand-in for the pay engine's data of the first (loading) window of a trade (the engine's
 * windows are not rebuilt).
 */
package com.alipay.android.app.ui.quickpay.data;

public class MiniFirstWindowData {
}
