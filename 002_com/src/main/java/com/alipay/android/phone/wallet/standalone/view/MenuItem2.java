/*
 * Data for one PopMenu row: its title, an optional icon given as a resource id (0 means none) or
 * as a drawable, and badge settings.
 */
package com.alipay.android.phone.wallet.standalone.view;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

public final class MenuItem2
{
  public CharSequence title;
  int iconResId = 0;
  Drawable icon;
  HashMap<String, String> badges;
  
  public MenuItem2(String title2) {
		this.title = title2;
		this.icon = null;
	}
  
}
