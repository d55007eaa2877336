package com.alipay.android.phone.discovery.o2ohome.mvp.contract;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface TabNameContract$Model
{
  Class sInjector = begin$sInjector();

  static Class begin$sInjector()
  {
    Class injector;
    if (Boolean.TRUE) {
      injector = String.class;
    } else {
      injector = ClassVerifier.class;
    }
    return injector;
  }

  public abstract void downLoadSuccess(String url, Drawable drawable);
  
  public abstract ColorStateList getColorStateList();
  
  public abstract StateListDrawable getStateListDrawable();
  
  public abstract String getTabName();
  
  public abstract boolean isModelReady();
  
  /**
   * Sets the new-model flag to hasNewModel only if it currently equals expected. Returns whether
   * the set happened.
   */
  public abstract boolean newerCompareAndSet(boolean expected, boolean hasNewModel);
  
  public abstract void parseConfig();
}
