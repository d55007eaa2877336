/*
 * Plain holder pairing a string label with a boolean active flag.
 */
package com.alipay.mobile.healthcommon.sdk;

final class PedometerState {
    String label;
    boolean active;

    public PedometerState() {
    }
}
