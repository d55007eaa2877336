/*
 * A request to verify a payment on a paired wearable.
 */
package com.alipay.android.app.smartpays.api.model;

public class WearableRequest {
}
