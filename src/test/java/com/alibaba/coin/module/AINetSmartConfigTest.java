package com.alibaba.coin.module;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The first byte of the packet is its full length: header, fields and the two checksum bytes.
 */
public class AINetSmartConfigTest {
    @Test
    public void lengthWithoutNetworkNameCoversEveryField() {
        AINetSmartConfig config = AINetSmartConfig.getInstance();
        config.packetData("", "pass", "user", "token");
        // 5 header bytes, 4 + 4 + 5 field bytes, 2 checksum bytes
        assertEquals(20, config.sendDataByte[0]);
    }
}
