package com.alipay.mobile.socialtimelinesdk.utils;

import android.view.View;

/**
 * Callbacks from PCEditBottomUtil. onViewClick receives each bound button.
 */
public interface PCEditBottomUtil$EventListener {
   void onEditBottomClick();

   void onKeyboardStateChange(int i);

   void onViewClick(View v);
}
