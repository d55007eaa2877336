/*
 * Declares thirty int constants named for attributes, which together cover every value from
 * 453050368 to 453050397 exactly once. Because they are static final with literal initializers,
 * they are inlined at compile time into code that reads them, so a changed value takes effect only
 * after those callers are recompiled.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.resources;

public final class AttrResources
{
  public static final int SwipeBackLayoutStyle = 453050368;
  public static final int autoScaleTextViewStyle = 453050369;
  /**
   * Fields are listed by name, not by value: centered takes 453050371, while minTextSize, further
   * down, takes 453050370.
   */
  public static final int centered = 453050371;
  public static final int edge_flag = 453050382;
  public static final int edge_size = 453050381;
  public static final int fillColor = 453050372;
  public static final int horizontal_spacing = 453050378;
  public static final int marqueeImage = 453050389;
  public static final int marqueeInterval = 453050386;
  public static final int marqueeTextClickable = 453050390;
  public static final int marqueeTextColor = 453050388;
  public static final int marqueeTextSize = 453050387;
  public static final int max_lines = 453050380;
  public static final int minTextSize = 453050370;
  public static final int pageColor = 453050373;
  public static final int radius = 453050374;
  public static final int rate = 453050397;
  public static final int shadow_bottom = 453050385;
  public static final int shadow_left = 453050383;
  public static final int shadow_right = 453050384;
  public static final int snap = 453050375;
  public static final int strokeColor = 453050376;
  public static final int strokeWidth = 453050377;
  public static final int vertical_spacing = 453050379;
  public static final int vpiCirclePageIndicatorStyle = 453050391;
  public static final int vpiIconPageIndicatorStyle = 453050392;
  public static final int vpiLinePageIndicatorStyle = 453050393;
  /**
   * The vpi style values are not in name order either: vpiTabPageIndicatorStyle is 453050395, one
   * above vpiTitlePageIndicatorStyle.
   */
  public static final int vpiTabPageIndicatorStyle = 453050395;
  public static final int vpiTitlePageIndicatorStyle = 453050394;
  public static final int vpiUnderlinePageIndicatorStyle = 453050396;
}
