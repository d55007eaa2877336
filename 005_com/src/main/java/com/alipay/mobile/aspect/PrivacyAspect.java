package com.alipay.mobile.aspect;

/**
 * The aspect that woven calls touching the user's privacy (location requests and the like) go
 * through; the processors registered with AspectJProcessorManager decide what happens around each
 * call. The woven code asks for the one instance before it builds the call's join point.
 */
public class PrivacyAspect {
    private static final PrivacyAspect INSTANCE = new PrivacyAspect();

    public static PrivacyAspect aspectOf() {
        return INSTANCE;
    }
}
