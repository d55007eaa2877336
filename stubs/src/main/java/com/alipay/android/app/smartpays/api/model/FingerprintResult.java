/*
 * Stand-in for the fingerprint pay module's result of one authentication. The project only passes
 * it on through its callbacks; it reads no member of it.
 */
package com.alipay.android.app.smartpays.api.model;

public class FingerprintResult {
}
