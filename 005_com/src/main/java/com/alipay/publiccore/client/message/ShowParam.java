/*
 * Display settings made of two strings: a header color and a watermark URL.
 */
package com.alipay.publiccore.client.message;

public class ShowParam
{
  public String headColor;
  public String waterMarkUrl;
}
