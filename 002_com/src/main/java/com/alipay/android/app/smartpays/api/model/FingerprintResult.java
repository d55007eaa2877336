/*
 * The result of one fingerprint authentication, handed on through the callbacks.
 */
package com.alipay.android.app.smartpays.api.model;

public class FingerprintResult {
}
