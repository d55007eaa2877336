/*
 * Stand-in for the crash SDK's native-debug switch (com.uc.crashsdk), whose core is not shipped:
 * while it is off, nothing is handed to the native side.
 */
package com.uc.crashsdk;

final class DebugSwitch {
    static boolean debug = false;
}
