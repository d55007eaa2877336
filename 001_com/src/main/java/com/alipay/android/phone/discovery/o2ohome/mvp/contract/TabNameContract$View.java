package com.alipay.android.phone.discovery.o2ohome.mvp.contract;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;

public abstract interface TabNameContract$View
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

  public abstract boolean isDefaultStyle();
  
  public abstract void onDestroy();
  
  public abstract void onLorrezoInit();
  
  public abstract void onRefresh();
  
  public abstract void onTabLauncher();
  
  public abstract void setBadgeStyle(BadgeStyle badgeStyle, String string);
  
  /**
   * Applies the tab name with its text colors and icon states. The model implementation returns
   * null for either when it is unavailable.
   */
  public abstract void setIndicator(String tabName, ColorStateList colorStateList, StateListDrawable stateListDrawable);
}
