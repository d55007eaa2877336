// Stand-in for the sound-wave data SDK's callback (a native sound modem library the build cannot
// have). Only the members the project implements and calls.
package com.alipay.sonicwavenfc;

public interface SonicWaveNFCHandler {

    void onSendDataStarted();

    void onSendDataInfo(String info);

    void onSendDataFailed(int errorCode);

    void onSendDataTimeout();

    void onReceiveDataStarted();

    void onReceiveDataInfo(String info);

    void onDataReceived(String data);

    void onReceiveDataFailed(int errorCode);

    void onReceiveDataTimeout();
}
