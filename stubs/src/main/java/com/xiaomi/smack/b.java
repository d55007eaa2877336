// Stand-in for the connection settings of a phone maker's push SDK (outside SDK). Only the members
// the project calls.
package com.xiaomi.smack;

public class b {
    private String host;

    /** The default settings: no host. */
    public static b b() {
        return new b();
    }

    /** Takes the other settings' values. */
    public void c(b other) {
        this.host = other.host;
    }
}
