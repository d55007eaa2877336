/*
 * Callback receiving the scan result whose rect contained a tap.
 */
package com.alipay.mobile.scan.widget;

import com.alipay.mobile.mascanengine.MaScanResult;

public interface MaClickListener {
  public void onMaClick(MaScanResult qrCode);
}
