/*
 * Stand-in for the pay engine's window manager of one trade (the engine's pay windows are not
 * rebuilt). The project only keeps these by trade id in TradeUiManager; it calls no member of it,
 * and the engine stand-in never creates one.
 */
package com.alipay.android.app.ui.quickpay.window;

public class MiniWindowManager {
}
