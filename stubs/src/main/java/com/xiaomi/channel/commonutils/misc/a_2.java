// Stand-in for a settings flag of a phone maker's push SDK (outside SDK). Only the members the
// project calls.
package com.xiaomi.channel.commonutils.misc;

public class a_2 {
    private static volatile int flag;

    /** Sets the flag. */
    public static void a(int value) {
        flag = value;
    }
}
