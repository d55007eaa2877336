/*
 * The answer to a wearable verification: a result code, with the code of a refusal.
 */
package com.alipay.android.app.smartpays.api.model;

public class WearableResult {
    /** The wearable did not verify the payment. */
    public static final int RESULT_REFUSED = -1;

    private final int result;

    public WearableResult(int result) {
        this.result = result;
    }
}
