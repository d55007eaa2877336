/*
 * Attribute tables for custom views, in the form obtainStyledAttributes takes: each int[] lists
 * attribute ids, and each name_attr int is that attribute's position in the array, and so in the
 * returned TypedArray. Indexes follow array position, not declaration order.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.resources;

public final class Styleables {
	   public static final int[] AutoScaleTextView = {453050370};
	   public static final int AutoScaleTextView_minTextSize = 0;
	   /**
	    * Two platform attributes sit at positions 0 and 1 ahead of seven custom ones at 2 to 8, so
	    * CirclePageIndicator_android_background is 1.
	    */
	   public static final int[] CirclePageIndicator = {android.R.attr.orientation, android.R.attr.background, 453050371, 453050372, 453050373, 453050374, 453050375, 453050376, 453050377};
	   public static final int CirclePageIndicator_android_background = 1;
	   public static final int CirclePageIndicator_android_orientation = 0;
	   public static final int CirclePageIndicator_centered = 2;
	   public static final int CirclePageIndicator_fillColor = 3;
	   public static final int CirclePageIndicator_pageColor = 4;
	   public static final int CirclePageIndicator_radius = 5;
	   public static final int CirclePageIndicator_snap = 6;
	   public static final int CirclePageIndicator_strokeColor = 7;
	   public static final int CirclePageIndicator_strokeWidth = 8;
	   public static final int[] FlowLayout = {453050378, 453050379, 453050380};
	   public static final int FlowLayout_horizontal_spacing = 0;
	   /**
	    * max_lines is 2, the last of the three entries, although it is declared before
	    * vertical_spacing at 1.
	    */
	   public static final int FlowLayout_max_lines = 2;
	   public static final int FlowLayout_vertical_spacing = 1;
	   public static final int[] SwipeBackLayout = {453050381, 453050382, 453050383, 453050384, 453050385};
	   /**
	    * Five entries indexed 0 to 4; edge_size is first and edge_flag second.
	    */
	   public static final int SwipeBackLayout_edge_flag = 1;
	   public static final int SwipeBackLayout_edge_size = 0;
	   public static final int SwipeBackLayout_shadow_bottom = 4;
	   public static final int SwipeBackLayout_shadow_left = 2;
	   public static final int SwipeBackLayout_shadow_right = 3;
	   public static final int[] VerticalMarqueeView = {453050386, 453050387, 453050388, 453050389, 453050390};
	   /**
	    * marqueeInterval at 0 and marqueeTextClickable at 4 bound the five entries.
	    */
	   public static final int VerticalMarqueeView_marqueeImage = 3;
	   public static final int VerticalMarqueeView_marqueeInterval = 0;
	   public static final int VerticalMarqueeView_marqueeTextClickable = 4;
	   public static final int VerticalMarqueeView_marqueeTextColor = 2;
	   public static final int VerticalMarqueeView_marqueeTextSize = 1;
	   public static final int[] ViewPagerIndicator = {453050391, 453050392, 453050393, 453050394, 453050395, 453050396};
	   public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
	   public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
	   public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
	   public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
	   public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
	   public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
	   
	   public static final int[] homeImageRate = {453050397};
	   
	   /**
	    * Not final and not assigned here, so it holds the default 0, the index of homeImageRate's
	    * single entry.
	    */
	   public static int homeImageRate_rate;
}
