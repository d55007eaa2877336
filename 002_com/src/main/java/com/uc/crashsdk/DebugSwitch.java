package com.uc.crashsdk;

/**
 * Debug switch of the crash SDK, off in a release build: only with it on do isolated crash writes
 * reach the native side.
 */
final class DebugSwitch {
    static boolean debug = false;

    private DebugSwitch() {
    }
}
