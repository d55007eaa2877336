package com.alipay.mobile.accountauthbiz;

/**
 * The high byte of each resource id is the package, the next byte the type and the low 16 bits the
 * entry. These are compile-time constants, so callers inline them and must be rebuilt if a value
 * changes.
 */
public final class R$anim {
    public static final int buttom_in = 0x73040000;
    public static final int buttom_out = 0x73040001;
}
