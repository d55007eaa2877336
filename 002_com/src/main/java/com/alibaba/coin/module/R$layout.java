package com.alibaba.coin.module;

/**
 * Holder for layout resource IDs; it declares no entries here.
 */
public final class R$layout {
}
