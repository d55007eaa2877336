package com.alibaba.coin.module;

/**
 * Holder for attr resource IDs; it declares no entries here.
 */
public final class R$attr {
}
