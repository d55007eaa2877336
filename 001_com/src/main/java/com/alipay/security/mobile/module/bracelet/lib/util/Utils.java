package com.alipay.security.mobile.module.bracelet.lib.util;

import java.util.UUID;

/**
 * Constants of the bracelet's GATT link.
 */
public class Utils {

    /** The Client Characteristic Configuration descriptor (0x2902) that turns notifications on. */
    public static final UUID UUID_DESCRIPTOR_CLIENT_CHARACTERISTIC_CONFIGURATION =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
