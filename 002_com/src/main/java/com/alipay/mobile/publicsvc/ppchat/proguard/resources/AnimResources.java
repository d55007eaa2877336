/*
 * Declares seven int constants named for animations, holding consecutive values from 453246976 to
 * 453246982 in declaration order.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.resources;

public final class AnimResources
{
  public static final int anim_marquee_in = 453246976;
  public static final int anim_marquee_out = 453246977;
  public static final int anim_related_notice_in = 453246978;
  public static final int grow_from_bottom = 453246979;
  public static final int menu_in_zoom = 453246980;
  public static final int menu_out_zoom = 453246981;
  public static final int shrink_from_top = 453246982;
}
