/*
 * Groups the tab badge contract; its View interface exposes the badge view, a message count and
 * message flag, lifecycle callbacks, and a setter taking a badge style, a string and a has-new
 * flag.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.contract;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

public class TabBadgeContract {

	public TabBadgeContract() {
		// Boolean.FALSE unboxes to false, so construction does nothing.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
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

      public abstract BadgeView getBadgeView();

      public abstract int getMsgCount();

      public abstract boolean hasMessage();

      public abstract void onDestroy();

      public abstract void onResume(String id);

      public abstract void setBadgeView(BadgeStyle badgeStyle, String string, boolean hasNew);
    }
}
