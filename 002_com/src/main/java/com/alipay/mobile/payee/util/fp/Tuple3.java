package com.alipay.mobile.payee.util.fp;

/**
 * Untyped immutable triple of values a, b and c.
 */
public final class Tuple3 {
    public final Object a;
    public final Object b;
    public final Object c;

    private Tuple3(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static Tuple3 of(Object a, Object b, Object c) {
        return new Tuple3(a, b, c);
    }
}
