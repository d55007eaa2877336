package com.taobao.android.ssologinwrapper.remote;

/**
 * The device and app values every single-sign-on request sends.
 */
public interface ISsoRemoteRequestParam {

    String getTtid();

    String getImei();

    String getImsi();

    String getAppKey();

    String getServerTime();

    String getDeviceId();

    String getApdid();

    String getUmidToken();
}
