/*
 * Stand-in for the bridge to a phone security app's SMS guard (outside code of another maker, not
 * served here): no such guard is present, so it is never open and hands out no SMS code, and the
 * caller reads the inbox itself. Only the members the project calls.
 */
package com.alipay.mobile.framework.service.ext.security;

public class QihooGuardService {
    /** The guard's contacts UI service and its connection, while bound (never here). */
    static com.qihoo360.contacts.service.ITxlUiService txlUiService;
    static android.content.ServiceConnection txlUiConnection;

    /** The log tag, and the app context while bound (never here). */
    static final String TAG = "QihooGuardService";
    static android.content.Context appContext;

    public static boolean isQihooGuardOpened() {
        return false;
    }

    /** The code read through the guard, or null when the guard gives none. */
    public static String readQihooSMS() {
        return null;
    }
}
