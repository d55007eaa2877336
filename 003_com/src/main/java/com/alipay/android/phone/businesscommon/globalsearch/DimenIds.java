/*
 * Declares ten int constants whose values run one apart, from 1711734784 to 1711734793, in name
 * order.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

/**
 * Ordering is by character code, so Icon_Height, with its capital letter, comes before
 * activity_horizontal_margin.
 */
public final class DimenIds{
	public static final int Icon_Height = 1711734784;
	public static final int Icon_Height_Round = 1711734785;
	public static final int activity_horizontal_margin = 1711734786;
	public static final int activity_vertical_margin = 1711734787;
	public static final int home_item_icon_size = 1711734788;
	public static final int home_lr_margin = 1711734789;
	public static final int o2o_hot_image_margin = 1711734790;
	public static final int o2o_hot_image_size = 1711734791;
	public static final int o2o_image_height = 1711734792;
	public static final int o2o_image_width = 1711734793;
}
