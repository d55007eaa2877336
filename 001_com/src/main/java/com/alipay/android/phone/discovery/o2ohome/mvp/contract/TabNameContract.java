/*
 * Defines the model, presenter and view roles for a configurable tab name and icon, plus the
 * config key the model reads. The model parses config and holds colors and icons, the view
 * receives them through setIndicator and setBadgeStyle, and the presenter drives initialization,
 * refresh, sync registration and destroy.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.contract;

import com.alipay.android.hackbyte.ClassVerifier;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;

public class TabNameContract {
	public static final String TAG = "TabNameContract";
	/**
	 * Global config key read by TabNameModelImpl.parseConfig; its value is parsed as a JSON
	 * object.
	 */
	public static final String CONFIG_TAB_CHANGE_IMG = "O2O_INLAND_TAB_CHANGE_IMG";

	public TabNameContract() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

    public abstract interface Model
    {
      Class sInjector = begin$sInjector();

      static Class begin$sInjector()
      {
        Class injector;
        // Boolean.TRUE unboxes to true, so sInjector is always String.class; the same holds in
        // each nested interface.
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
       * In TabNameModelImpl this replaces the new-model flag with hasNewModel only when the flag
       * currently equals expected, and reports whether it did.
       */
      public abstract boolean newerCompareAndSet(boolean expected, boolean hasNewModel);

      public abstract void parseConfig();
    }

    public abstract interface Presenter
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

      public abstract void onDestroy();

      public abstract void onInitialize();

      public abstract void onRefresh();

      public abstract void registerSync();
    }

    public abstract interface View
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
       * Receives what the model's getTabName, getColorStateList and getStateListDrawable return;
       * the last two can be null.
       */
      public abstract void setIndicator(String tabName, ColorStateList colorStateList, StateListDrawable stateListDrawable);
    }
}
