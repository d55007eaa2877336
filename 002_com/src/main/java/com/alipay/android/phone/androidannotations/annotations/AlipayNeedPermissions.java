package com.alipay.android.phone.androidannotations.annotations;

/**
 * A use may name one permission or several; the call names are empty unless set.
 */
public @interface AlipayNeedPermissions {
    String[] permissions() default {};

    String permission() default "";

    String rationaleCall() default "";

    String denniedCall() default "";
}
