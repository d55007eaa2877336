/*
 * Implements the sonic wave NFC handler with every callback left empty. Received data, start,
 * info, failure and timeout events for both sending and receiving are all ignored, and the error
 * codes and strings passed in are discarded.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.sonicwavenfc.SonicWaveNFCHandler;

final class SonicWaveNfcAdapter implements SonicWaveNFCHandler {
    SonicWaveNfcAdapter() {
    }

    @Override
    public final void onDataReceived(String data) {
    }

    @Override
    public final void onReceiveDataFailed(int errorCode) {
    }

    @Override
    public final void onSendDataFailed(int errorCode) {
    }

    @Override
    public final void onReceiveDataInfo(String info) {
    }

    @Override
    public final void onSendDataInfo(String info) {
    }

    @Override
    public final void onReceiveDataStarted() {
    }

    @Override
    public final void onSendDataStarted() {
    }

    @Override
    public final void onSendDataTimeout() {
    }

    @Override
    public final void onReceiveDataTimeout() {
    }
}
