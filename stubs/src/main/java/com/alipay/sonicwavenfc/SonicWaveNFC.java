// Stand-in for the sound-wave data SDK (a native sound modem library the build cannot have). Only
// the members the project calls. There is no modem here: sending fails at once through the
// handler's onSendDataFailed, and no background sound can be mixed in.
package com.alipay.sonicwavenfc;

import android.content.Context;

public class SonicWaveNFC {
    /** Error code given to onSendDataFailed: the sound modem is not available. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private static SonicWaveNFC instance;

    private SonicWaveNFCHandler sendDataHandler;
    private SonicWaveNFCHandler receiveDataHandler;
    private String phoneConfig;

    public static synchronized SonicWaveNFC getInstance() {
        if (instance == null) {
            instance = new SonicWaveNFC();
        }
        return instance;
    }

    /** Keeps the list of phone models that must not send sound. */
    public void setPhoneConfig(String config) {
        this.phoneConfig = config;
    }

    /** No mixer here, so the background sound is never set. */
    public boolean setBkSoundWave4MixFromAsset(Context context, String assetName) {
        return false;
    }

    public void startSendData(String data, int timeoutSeconds, int mode, int volume, Context context,
                              SonicWaveNFCHandler handler) {
        this.sendDataHandler = handler;
        if (handler != null) {
            handler.onSendDataFailed(ERROR_NOT_AVAILABLE);
        }
    }

    public void stopSendData() {
        sendDataHandler = null;
    }

    public SonicWaveNFCHandler getSendDataHandler() {
        return sendDataHandler;
    }

    public SonicWaveNFCHandler getReceiveDataHandler() {
        return receiveDataHandler;
    }
}
