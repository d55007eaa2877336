/*
 * Mutable holder for a single public payload string.
 */
package com.alipay.mobile.alipassapp.biz.wrapper.request;

public final class PassRequestPayload {
	public String payload;
}
