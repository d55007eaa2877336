package com.alipay.mobile.security.bio.security;

import java.security.SecureRandom;

/**
 * Random bytes for one-off keys, from SecureRandom.
 */
public class RandomHelper {

    public static byte[] random(int length) {
        byte[] bytes = new byte[length];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
