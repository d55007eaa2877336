package com.alipay.mobile.alipassapp;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Attribute sets for obtainStyledAttributes. Each array lists R$attr values in ascending order, as
 * that call requires. Each index constant is a position in its array. For example,
 * KbDashedLine_dash_gap = 3 picks 1073807363, which is R$attr.dash_gap. Reordering an array
 * without renumbering its indices reads the wrong attribute. Recycle the TypedArray after use.
 */
public final class R$styleable {
	/**
	 * Boolean.FALSE unboxes to false, so the call never runs.
	 */
	public R$styleable()
	{
		if (Boolean.FALSE) { ClassVerifier.class.toString(); }
	}
	
  /**
   * Each array must stay sorted and contain only IDs from R$attr. KbRoundAngleImageView, for
   * example, covers 0x40010005 to 0x4001000a.
   */
  public static final int[] KbDashedLine = new int[] { 1073807360, 1073807361, 1073807362, 1073807363, 1073807364 };
  public static final int[] KbRoundAngleImageView = new int[] { 1073807365, 1073807366, 1073807367, 1073807368, 1073807369, 1073807370 };
  public static final int[] KbViewFlipper = new int[] { 1073807371, 1073807372 };
  public static final int[] MarqueeViewStyle = new int[] { 1073807373, 1073807374, 1073807375, 1073807376, 1073807377, 1073807378 };
  public static final int[] alipass = new int[] { 1073807379, 1073807380, 1073807381, 1073807382, 1073807383, 1073807384, 1073807385, 1073807386, 1073807387, 1073807388, 1073807389, 1073807390 };
  public static final int KbDashedLine_dash_color = 0;
  public static final int KbDashedLine_stroke_width = 1;
  public static final int KbDashedLine_dash_width = 2;
  public static final int KbDashedLine_dash_gap = 3;
  public static final int KbDashedLine_orientation = 4;
  public static final int KbRoundAngleImageView_roundWidth = 0;
  public static final int KbRoundAngleImageView_roundHeight = 1;
  public static final int KbRoundAngleImageView_showRound = 2;
  public static final int KbRoundAngleImageView_circlePadding = 3;
  public static final int KbRoundAngleImageView_circleBackground = 4;
  public static final int KbRoundAngleImageView_scaleType = 5;
  public static final int KbViewFlipper_vfInterval = 0;
  public static final int KbViewFlipper_vfAnimDuration = 1;
  /**
   * The hex literals are the same small positions, 0 to 5 here. They are not resource IDs.
   */
  public static final int MarqueeViewStyle_mvInterval = 0x00000000;
  public static final int MarqueeViewStyle_mvAnimDuration = 0x00000001;
  public static final int MarqueeViewStyle_mvTextSize = 0x00000002;
  public static final int MarqueeViewStyle_mvTextColor = 0x00000003;
  public static final int MarqueeViewStyle_mvSingleLine = 0x00000004;
  public static final int MarqueeViewStyle_mvGravity = 0x00000005;
  /**
   * alipass spans twelve attributes, so its indices run from 0 to 11 (0x0b). An index of 12 or
   * more is outside the array.
   */
  public static final int alipass_label_text_color = 0x00000000;
  public static final int alipass_label_text_size = 0x00000001;
  public static final int alipass_value_text_color = 0x00000002;
  public static final int alipass_value_text_size = 0x00000003;
  public static final int alipass_single_item_gravity = 0x00000004;
  public static final int alipass_padding_vertical = 0x00000005;
  public static final int alipass_max_length = 0x00000006;
  public static final int alipass_mc_headfields_style = 0x00000007;
  public static final int alipass_semicircle_orientation = 0x00000008;
  public static final int alipass_textsize_min = 0x00000009;
  public static final int alipass_is_detail_header = 0x0000000a;
  public static final int alipass_max_columns = 0x0000000b;
}
