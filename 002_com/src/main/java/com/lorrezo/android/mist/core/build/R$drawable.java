package com.lorrezo.android.mist.core.build;

/**
 * Generated drawable ids, resolved by name from code and layouts; they must stay in step with the
 * packaged resource table.
 */
public final class R$drawable {
  public static final int title_bar_back_btn = 0x55020000;
  public static final int title_bar_back_btn_bg_selector = 0x55020001;
  public static final int title_bar_back_btn_press = 0x55020002;
  public static final int title_bar_back_btn_selector = 0x55020003;
  public static final int title_bar_more_btn_selector = 0x55020004;
  public static final int titlebar_bg = 0x55020005;
  public static final int titlebar_more_normal = 0x55020006;
  public static final int titlebar_more_press = 0x55020007;
}
