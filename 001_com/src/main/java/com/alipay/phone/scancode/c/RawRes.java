package com.alipay.phone.scancode.c;

/**
 * Raw resource identifiers of the scan bundle, resolved through its resources. A name that config2.RawRes also holds keeps
 * the same number there; the others follow after its highest one. Every id must stay distinct.
 */
public final class RawRes {
    public static final int beep = 1208221696;
}
