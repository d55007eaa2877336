/*
 * Holds a context, a cache store and ready and initialized flags, which the constructor sets to
 * null or false.
 */
package com.alipay.cache;

import android.content.Context;

public final class CacheManager
{
  private static CacheManager instance = null;
  public boolean ready;
  private Context context;
  private boolean initialized;
  private CacheStore store;

  public CacheManager()
  {
    this.store = null;
    this.context = null;
    this.ready = false;
    this.initialized = false;
  }
}
