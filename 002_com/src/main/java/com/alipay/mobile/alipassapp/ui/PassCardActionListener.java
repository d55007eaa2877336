/*
 * Public interface that declares no methods, so implementing it requires nothing.
 */
package com.alipay.mobile.alipassapp.ui;

public interface PassCardActionListener {
}
