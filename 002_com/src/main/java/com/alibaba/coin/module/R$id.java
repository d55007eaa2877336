package com.alibaba.coin.module;

/**
 * Holder for id resource IDs; it declares no entries here.
 */
public final class R$id {
}
