/*
 * Stand-in for a request parameter of a phone maker's push SDK (outside SDK, not served here):
 * one name and its value. Only the members the project calls.
 */
package com.xiaomi.channel.commonutils.network;

public class NameValuePair {
    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
