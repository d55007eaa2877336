package com.alipay.android.app.ui.quickpay.data;

/**
 * The data of a trade's first (loading) window.
 */
public class MiniFirstWindowData {
}
