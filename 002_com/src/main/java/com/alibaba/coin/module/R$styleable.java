package com.alibaba.coin.module;

/**
 * Holder for styleable resource IDs; it declares no entries here.
 */
public final class R$styleable {
}
