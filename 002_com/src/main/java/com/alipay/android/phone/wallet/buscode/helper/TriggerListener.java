/*
 * Invoked by FlagGate once its set flags equal the target.
 */
package com.alipay.android.phone.wallet.buscode.helper;

/**
 * Trigger listener.
 *
 */
public interface TriggerListener {
    void onTriggered();
}
