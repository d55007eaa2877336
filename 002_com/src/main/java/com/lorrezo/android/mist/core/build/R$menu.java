package com.lorrezo.android.mist.core.build;

/**
 * Generated menu id; regenerate from the resources rather than editing.
 */
public final class R$menu {
  public static final int main = 0x55070000;
}
