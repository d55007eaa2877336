/*
 * Implements every callback of SonicWaveNFCHandler with an empty body, so sound-wave send and
 * receive events are accepted and ignored: started, info, failure flag and timeout. It can be
 * passed wherever such a handler is required but no reaction is wanted.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.sonicwavenfc.SonicWaveNFCHandler;

final class EmptySonicWaveListener implements SonicWaveNFCHandler {

    EmptySonicWaveListener() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onDataReceived(String code) {
        
    }

    @Override
    public void onReceiveDataFailed(int flag) {
        
    }

    @Override
    public void onReceiveDataInfo(String info) {
        
    }

    @Override
    public void onReceiveDataStarted() {
        
    }

    @Override
    public void onReceiveDataTimeout() {
        
    }

    @Override
    public void onSendDataFailed(int flag) {
        
    }

    @Override
    public void onSendDataInfo(String info) {
        
    }

    @Override
    public void onSendDataStarted() {
        
    }

    @Override
    public void onSendDataTimeout() {
        
    }

}
