/*
 * Holds a network type and a generation level as public strings.
 */
package com.ali.user.mobile.register.carrier;

public class NetTypeInfo {
    public String generationLevel;
    public String netType;
}
