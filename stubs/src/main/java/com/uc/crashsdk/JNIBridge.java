/*
 * Stand-in for the crash SDK's bridge to its native library (com.uc.crashsdk), which is not shipped.
 * Only the members the project calls; with no native side, the data is dropped.
 */
package com.uc.crashsdk;

final class JNIBridge {

    static void nativeIsolateWriteData(long isolateHandle, String data) {
    }
}
