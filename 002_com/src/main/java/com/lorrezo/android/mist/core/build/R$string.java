package com.lorrezo.android.mist.core.build;

/**
 * Generated string ids; regenerate from the resources rather than editing.
 */
public final class R$string {
  public static final int action_settings = 0x55050000;
  public static final int app_name = 0x55050001;
  public static final int hello = 0x55050002;
  public static final int hello_world = 0x55050003;
}
