package com.alibaba.coin.module;

/**
 * Holder for color resource IDs; it declares no entries here.
 */
public final class R$color {
}
