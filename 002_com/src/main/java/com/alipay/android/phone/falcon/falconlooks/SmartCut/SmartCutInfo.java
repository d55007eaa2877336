/*
 * Mutable holder for a bitmap, raw bytes, a crop rectangle whose fields default to -1, and a
 * smart-cut flag.
 */
package com.alipay.android.phone.falcon.falconlooks.SmartCut;

import android.graphics.Bitmap;

public class SmartCutInfo {
	  public Bitmap bitmap;
	  public int coordinate_x=-1;
	  public int coordinate_y=-1;
	  public  int width=-1;
	  public int height=-1;
      public boolean isUseSmartCut = false;
      public byte[] data;
}
