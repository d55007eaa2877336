package com.alibaba.coin.module;

/**
 * Holder for style resource IDs; it declares no entries here.
 */
public final class R$style {
}
