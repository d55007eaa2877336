/*
 * Sonic-wave handler whose send and receive callbacks all do nothing. It serves where a handler
 * must be passed but its events are ignored; started, info, data, failed and timeout events are
 * all dropped.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.sonicwavenfc.SonicWaveNFCHandler;

final class NoOpSonicWaveHandler implements SonicWaveNFCHandler {
    NoOpSonicWaveHandler() {
    }

    public final void onReceiveDataStarted() {
    }

    public final void onReceiveDataInfo(String str) {
    }

    public final void onDataReceived(String str) {
    }

    public final void onReceiveDataFailed(int i) {
    }

    public final void onReceiveDataTimeout() {
    }

    public final void onSendDataStarted() {
    }

    public final void onSendDataInfo(String str) {
    }

    public final void onSendDataFailed(int i) {
    }

    public final void onSendDataTimeout() {
    }
}
