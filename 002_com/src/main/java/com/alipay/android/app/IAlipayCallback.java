package com.alipay.android.app;

/**
 * The callback of the in-app pay channel that an app registers with the assist service.
 */
public interface IAlipayCallback {
}
