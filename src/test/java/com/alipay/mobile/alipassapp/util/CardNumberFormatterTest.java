package com.alipay.mobile.alipassapp.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CardNumberFormatterTest {
    @Test
    public void groupsDigitsByFourAndLeavesOtherNumbersAlone() {
        assertEquals("1234-5678-9101-1121", CardNumberFormatter.formatGroupedDigits("1234567891011121"));
        assertEquals("123456789162F123", CardNumberFormatter.formatGroupedDigits("123456789162F123"));
    }
}
