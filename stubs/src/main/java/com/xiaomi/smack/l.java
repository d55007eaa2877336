// Stand-in for the send error of a phone maker's push SDK (outside SDK). Only the members the
// project calls.
package com.xiaomi.smack;

public class l extends Exception {
    public l(String message) {
        super(message);
    }
}
