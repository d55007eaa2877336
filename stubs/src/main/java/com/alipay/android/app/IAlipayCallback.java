/*
 * Stand-in for the pay engine's callback type of the in-app pay channel. The project only names
 * the type (MspInitAssistService.registerCallback); it calls no member of it.
 */
package com.alipay.android.app;

public interface IAlipayCallback {
}
