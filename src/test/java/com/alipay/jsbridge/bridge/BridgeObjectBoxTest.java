package com.alipay.jsbridge.bridge;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A bridge call from the page sends its arguments as a list of boxed values, and each one comes
 * back to Java as the value it stands for.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeObjectBoxTest {
    @Test
    public void aListOfBoxedArgumentsIsReadAsTheirValues() {
        String json = "{\"bridgeObjects\":[{\"__clsName\":\"String\",\"__obj\":\"pay\"},"
                + "{\"__clsName\":\"Integer\",\"__obj\":\"7\"}]}";

        Object[] args = new BridgeObjectBox().parseArgs(json);

        assertArrayEquals(new Object[] {"pay", 7}, args);
    }
}
