package com.taobao.android.ssologinwrapper.remote;

/**
 * The gateway's answer to an SSO request, as its subclass parses it from the response body:
 * whether it succeeded, and the return code and message.
 */
public abstract class SsoRemoteResponse {
    protected boolean mIsSuccess;
    protected String mRetCode;
    protected String mRetInfo;

    public abstract Object parse(byte[] byteSource);
}
