// Stand-in for the registration cache of a phone maker's push SDK (outside SDK; nothing is cached
// here, so clearing it does nothing). Only the members the project calls.
package com.xiaomi.push.service;

public class t {
    public static void c(XMPushService service) {
    }
}
