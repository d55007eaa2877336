package com.lorrezo.android.mist.core.build;

/**
 * Generated view ids used with findViewById and in layouts. Values are assigned by the resource
 * build, so two names may never share a value.
 */
public final class R$id {
  public static final int action_settings = 0x5508000e;
  public static final int cover = 0x55080002;
  public static final int head = 0x55080000;
  public static final int main_content = 0x55080004;
  public static final int page_container = 0x55080001;
  public static final int title_bar = 0x55080003;
  public static final int title_bar_back_button = 0x55080006;
  public static final int title_bar_more_button = 0x5508000d;
  public static final int title_bar_progress = 0x5508000c;
  public static final int title_bar_sub_title = 0x5508000b;
  public static final int title_bar_title = 0x5508000a;
  public static final int title_center = 0x55080007;
  public static final int title_center_container = 0x55080009;
  public static final int title_left = 0x55080005;
  public static final int title_right = 0x55080008;
}
