package com.alipay.android.phone;

/**
 * The thread a dispatcher runs its tasks on; any type other than Main gets a thread of its own
 * named after the type.
 */
public enum ThreadType {
    Main
}
