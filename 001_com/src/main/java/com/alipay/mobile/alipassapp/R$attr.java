package com.alipay.mobile.alipassapp;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Attribute IDs, type byte 0x01, written in decimal. For example, 1073807360 is 0x40010000 and
 * max_columns 1073807390 is 0x4001001e. The R$styleable arrays repeat these same numbers, so a
 * value changed here must be changed there too.
 */
public final class R$attr {
	/**
	 * Boolean.FALSE unboxes to false, so the call never runs. Every member is static, so an
	 * instance carries nothing.
	 */
	public R$attr()
	{
		if (Boolean.FALSE) { ClassVerifier.class.toString(); }
	}
	
	public static final int circleBackground = 1073807369;
  public static final int circlePadding = 1073807368;
  public static final int dash_color = 1073807360;
  public static final int dash_gap = 1073807363;
  public static final int dash_width = 1073807362;
  public static final int is_detail_header = 1073807389;
  public static final int label_text_color = 1073807379;
  public static final int label_text_size = 1073807380;
  public static final int max_columns = 1073807390;
  public static final int max_length = 1073807385;
  public static final int mc_headfields_style = 1073807386;
  public static final int orientation = 1073807364;
  public static final int padding_vertical = 1073807384;
  public static final int roundHeight = 1073807366;
  public static final int roundWidth = 1073807365;
  public static final int scaleType = 1073807370;
  public static final int semicircle_orientation = 1073807387;
  public static final int showRound = 1073807367;
  public static final int single_item_gravity = 1073807383;
  public static final int stroke_width = 1073807361;
  /**
   * The mv and vf attributes are entries 0x0b to 0x12. Their place in this file is not their ID
   * order.
   */
  public static final int mvAnimDuration = 0x4001000e;
  public static final int mvGravity = 0x40010012;
  public static final int mvInterval = 0x4001000d;
  public static final int mvSingleLine = 0x40010011;
  public static final int mvTextColor = 0x40010010;
  public static final int mvTextSize = 0x4001000f;
  public static final int textsize_min = 1073807388;
  public static final int value_text_color = 1073807381;
  public static final int value_text_size = 1073807382;
  public static final int vfInterval = 0x4001000b;
  public static final int vfAnimDuration = 0x4001000c;
}
