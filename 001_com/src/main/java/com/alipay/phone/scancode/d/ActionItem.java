/*
 * Holds one text and URL pair for an entry in the scan page's more-actions list.
 */
package com.alipay.phone.scancode.d;

public final class ActionItem
{
  public String text;
  public String url;
}
