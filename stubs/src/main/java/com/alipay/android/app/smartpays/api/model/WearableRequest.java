/*
 * Stand-in for the hardware pay module's request to verify a payment on a paired wearable. The
 * project only passes it on; it sets no member of it.
 */
package com.alipay.android.app.smartpays.api.model;

public class WearableRequest {
}
