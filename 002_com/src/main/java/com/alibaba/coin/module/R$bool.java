package com.alibaba.coin.module;

/**
 * Holder for bool resource IDs; it declares no entries here.
 */
public final class R$bool {
}
