/*
 * Bundles what one scan tab needs: bottom bar, tab, engine scan type, page listener and any
 * more-menu actions.
 */
package com.alipay.phone.scancode.d;

import com.alipay.mobile.scan.arplatform.config.PageListener;

import java.util.List;

public final class ScanSettings
{
  public List<ActionItem> actions;
  public BottomBarConfig bar;
  public String scanType;
  public TabConfig tab;
  public PageListener listener;
}
