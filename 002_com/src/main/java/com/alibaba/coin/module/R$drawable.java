package com.alibaba.coin.module;

/**
 * Holder for drawable resource IDs; it declares no entries here.
 */
public final class R$drawable {
}
