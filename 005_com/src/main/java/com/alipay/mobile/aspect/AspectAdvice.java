package com.alipay.mobile.aspect;

import org.aspectj.lang.JoinPoint;

/**
 * The aspect that woven calls (camera, network connections, service binding) go through. The
 * woven code asks for the one instance and reaches its processor and the pointcut manager through
 * the inline accessors that the weaver made for it.
 */
public class AspectAdvice {
    private static final AspectAdvice INSTANCE = new AspectAdvice();

    private AspectProcessor aspectProcessor = new AspectProcessor();

    public static AspectAdvice aspectOf() {
        return INSTANCE;
    }

    public static AspectProcessor ajc$inlineAccessFieldGet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(AspectAdvice advice) {
        return advice.aspectProcessor;
    }

    public static void ajc$inlineAccessFieldSet$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectAdvice$aspectProcessor(AspectAdvice advice, AspectProcessor processor) {
        advice.aspectProcessor = processor;
    }

    public static AspectPointcutEffect ajc$inlineAccessMethod$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectPointcutManager$onAspectBefore_RuntimeException(AspectPointcutManager manager, JoinPoint joinPoint) {
        return manager.onAspectBefore_RuntimeException(joinPoint);
    }

    public static Object ajc$inlineAccessMethod$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectPointcutManager$onAspectAfter(AspectPointcutManager manager, JoinPoint joinPoint, Object result) {
        return manager.onAspectAfter(joinPoint, result);
    }

    public static void ajc$inlineAccessMethod$com_alipay_mobile_aspect_AspectAdvice$com_alipay_mobile_aspect_AspectPointcutEffect$onPrintException(AspectPointcutEffect effect, JoinPoint joinPoint, Throwable throwable) {
        effect.onPrintException(joinPoint, throwable);
    }
}
