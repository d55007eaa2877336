// Stand-in for the native library of the crash SDK (JNI code of another maker that the build cannot
// have). Only the members the project calls. There is no native crash handler here, so nothing
// holds an isolated crash log: data written to one is dropped.
package com.uc.crashsdk;

public class JNIBridge {

    /** Appends text to the native crash log behind handle; without the library there is none. */
    public static void nativeIsolateWriteData(long handle, String data) {
    }
}
