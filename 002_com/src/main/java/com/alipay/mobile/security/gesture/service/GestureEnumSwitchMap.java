/*
 * Maps each GestureServiceImpl.GestureEnum ordinal to a case number: VALIDATEGESTURE to 1,
 * SETTINGGESTURE to 2, and any other ordinal stays 0. A NoSuchFieldError for a missing constant is
 * swallowed, leaving that slot at 0.
 */
package com.alipay.mobile.security.gesture.service;

final class GestureEnumSwitchMap {
    static final int[] $SwitchMap$com$alipay$mobile$security$gesture$service$GestureServiceImpl$GestureEnum = new int[GestureServiceImpl.GestureEnum.values().length];

    static {
        try {
            $SwitchMap$com$alipay$mobile$security$gesture$service$GestureServiceImpl$GestureEnum[GestureServiceImpl.GestureEnum.VALIDATEGESTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$alipay$mobile$security$gesture$service$GestureServiceImpl$GestureEnum[GestureServiceImpl.GestureEnum.SETTINGGESTURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
