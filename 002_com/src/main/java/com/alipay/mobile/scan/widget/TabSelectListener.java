/*
 * Notified with a tab's index when a different tab becomes selected.
 */
package com.alipay.mobile.scan.widget;

public interface TabSelectListener {
  public abstract void onTabSelected(int iTab);
}
