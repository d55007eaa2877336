package com.lorrezo.mist.page;

public final class R {
  public static final class string {
    public static final int app_name=0x55050001;
  }
}
