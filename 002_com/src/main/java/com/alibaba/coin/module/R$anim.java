package com.alibaba.coin.module;

/**
 * Holder for anim resource IDs; it declares no entries here.
 */
public final class R$anim {
}
