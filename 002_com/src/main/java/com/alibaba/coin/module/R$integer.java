package com.alibaba.coin.module;

/**
 * Holder for integer resource IDs; it declares no entries here.
 */
public final class R$integer {
}
