package com.alipay.mobile.beehive.eventbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a subscriber that the event bus calls for events of the given name; a
 * threadMode of "ui" runs it on the main thread, anything else on the posting thread.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    String name();

    String threadMode() default "current";
}
