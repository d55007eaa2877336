package com.alibaba.coin.module;

/**
 * Holder for dimen resource IDs; it declares no entries here.
 */
public final class R$dimen {
}
