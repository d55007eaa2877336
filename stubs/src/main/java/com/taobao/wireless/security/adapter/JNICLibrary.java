/*
 * Stand-in for the wireless security SDK's JNI library (native code of another maker that the
 * build cannot have). Only the members the project calls (NoCaptchaAdapter). The native library
 * is not there, so getInstance answers null, which NoCaptchaAdapter already treats as "no
 * library" (status 105 / SecException 301); the native entry points stay declared native.
 */
package com.taobao.wireless.security.adapter;

public class JNICLibrary {

    /** No native library is shipped with this build. */
    public static JNICLibrary getInstance() {
        return null;
    }

    public native void initNoCaptcha(String appKey, String scene, int sceneId, int timeout, int retryCount);

    public native boolean putNoCaptchaTraceRecord(int action, float x, float y);

    public native void noCaptchaVerification(String sessionId);
}
