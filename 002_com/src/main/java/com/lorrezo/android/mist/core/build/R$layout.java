package com.lorrezo.android.mist.core.build;

/**
 * Generated layout ids; regenerate from the resources rather than editing.
 */
public final class R$layout {
  public static final int activity_mist_list_page = 0x55030000;
  public static final int activity_mist_page = 0x55030001;
  public static final int activity_mist_simple_page = 0x55030002;
  public static final int title_bar = 0x55030003;
}
