package com.alipay.mobile.aspect;

/**
 * The aspect that woven system calls (content resolver queries and the like) go through; the
 * processors registered with AspectJProcessorManager decide what happens around each call. The
 * woven code asks for the one instance before it builds the call's join point.
 */
public class CommonAspect {
    private static final CommonAspect INSTANCE = new CommonAspect();

    public static CommonAspect aspectOf() {
        return INSTANCE;
    }
}
