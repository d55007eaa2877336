// Stand-in for the device info helper of a phone maker's location SDK (outside SDK). Only the
// members the project calls.
package com.xiaomi.metoknlp.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class DeviceInfoUtil2 {
    /** The first IPv4 address of the device that is not a loopback one, or null. */
    public static String getIpAddress() {
        try {
            for (NetworkInterface nic : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nic.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
        }
        return null;
    }
}
