package com.alipay.android.phone.mobilecommon.biometric.face;

/**
 * Each int[] lists the attribute IDs for one styleable. Each scalar is an index into its own
 * array. bio_round_progressBar has 13 entries, so its indices run 0 to 12.
 */
public final class R$styleable {
	public static final int bio_circle_frrameLayout_bio_facesdk_enabled = 0;
	
	public static final int bio_round_progressBar_bio_round_color = 0;
	
	public static final int bio_round_progressBar_bio_round_progress_color = 1;
	
	public static final int bio_round_progressBar_bio_round_width = 2;
	
	public static final int bio_round_progressBar_bio_text_color = 3;
	
	public static final int bio_round_progressBar_bio_text_size = 4;
	
	public static final int bio_round_progressBar_bio_max = 5;
	
	public static final int bio_round_progressBar_bio_start_angle = 6;

	public static final int bio_round_progressBar_bio_background_color = 7;

	public static final int bio_round_progressBar_bio_end_angle = 8;

	public static final int bio_round_progressBar_bio_color_bg_width = 9;

	public static final int bio_round_progressBar_bio_text_is_displayable = 10;

	public static final int bio_round_progressBar_bio_progress_shader = 11;

	public static final int bio_round_progressBar_bio_style = 12;

	/**
	 * Indices follow array order, not declaration order. circle has four entries: process_width is
	 * index 0 and color is index 1, though color is declared first.
	 */
	public static final int circle_facesdk_color = 1;
	
	public static final int circle_facesdk_interval = 3;
	
	public static final int circle_facesdk_process_color = 2;
	
	public static final int circle_facesdk_process_width = 0;
	
	public static final int circleFrameLayout_facesdk_enabled = 0;
	public static final int circleImageView_facesdk_border_color = 1;
	
	public static final int circleImageView_facesdk_border_width = 0;
	public static final int faceTitleBar_facesdk_leftButtonIcon =
2;
	public static final int faceTitleBar_facesdk_leftText =
1;
	public static final int faceTitleBar_facesdk_rightButtonIcon =
4;
	public static final int faceTitleBar_facesdk_rightText =
3;
	public static final int faceTitleBar_facesdk_showBackButton =
5;
	public static final int faceTitleBar_facesdk_showSoundButton =
6;
	public static final int faceTitleBar_facesdk_title_color =
7;
	public static final int faceTitleBar_facesdk_titleText =
0;
	public static final int lineView_facesdk_detect_radius = 0;
	public static final int[] bio_circle_frrameLayout =
  {553713664};
	
	public static final int[] bio_round_progressBar =
 {553713665,553713666,553713667,553713668,553713669,553713670,553713671,553713672,553713673,553713674,553713675,553713676,553713677};
	
	public static final int[] circle =
 {553713678,553713679,553713680,553713681};
	
	public static final int[] circleFrameLayout =
 {553713682};
	
	public static final int[] circleImageView =
 {553713683,553713684};
	
	public static final int[] faceTitleBar =
 {553713685,553713686,553713687,553713688,553713689,553713690,553713691,553713692};
	
	public static final int[] lineView =
 {553713693};
	
	/**
	 * titleBar and faceTitleBar use the same index values 0 to 7 but list different attribute IDs.
	 * An index must be used only with its own array.
	 */
	public static final int titleBar_bio_leftButtonIcon = 2;
	
	public static final int titleBar_bio_leftText = 1;
	
	public static final int titleBar_bio_rightButtonIcon = 4;
	
	public static final int titleBar_bio_rightText = 3;
	
	public static final int titleBar_bio_showBackButton = 5;
	public static final int titleBar_bio_showSoundButton = 6;
	public static final int titleBar_bio_title_color = 7;
	public static final int titleBar_bio_titleText = 0;
	
	public static final int[] titleBar =
 {553713694,553713695,553713696,553713697,553713698,553713699,553713700,553713701};
}
