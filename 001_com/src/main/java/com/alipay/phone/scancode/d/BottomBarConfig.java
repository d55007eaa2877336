/*
 * Plain holder for bottom-bar settings that ScanConfigParser fills: visibility flags, tip text,
 * colours and the QR-code link.
 */
package com.alipay.phone.scancode.d;

public final class BottomBarConfig
{
  public boolean albumVisible;
  public boolean torchVisible;
  public boolean visible;
  public String tips;
  public int tipsColor;
  public String qrCodeText;
  public String qrCodeScheme;
  public int qrCodeTextColor;
  public boolean moreVisible;
}
