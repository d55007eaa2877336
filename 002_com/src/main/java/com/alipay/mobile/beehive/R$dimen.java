package com.alipay.mobile.beehive;

/**
 * Each value is 0x38080000 plus an entry index. The 63 names fill entries 0..62, from
 * di_audio_cover_empty_top_margin (0) to window_magin (62, 940048446). A new dimen needs a value
 * outside that range.
 */
public final class R$dimen {

	public static final int albumitem_height = 940048386;
	public static final int bosom_pull_refresh_max_distance = 940048387;
	public static final int bosom_pull_refresh_refresh_distance = 940048388;
	public static final int bosom_pull_refresh_trigger_refresh_distance = 940048389;
	public static final int cancel_record_distance = 940048390;
	public static final int capture_console_height = 940048391;
	public static final int card_interact_item_height = 940048392;
	public static final int card_option_divider_line_height = 940048393;
	public static final int card_option_height = 940048394;
	public static final int circle_radius = 940048395;
	public static final int corner_path_width = 940048396;
	public static final int custom_text_size = 940048397;
	public static final int di_bottom_control_height = 940048398;
	public static final int di_landscape_left_control_panel_width = 940048399;
	public static final int di_landscape_top_control_panel_height = 940048400;
	public static final int di_portrait_extend_hint_height = 940048401;
	public static final int di_preview_action_btn_gap = 940048402;
	public static final int di_preview_action_btn_w_h = 940048403;
	public static final int di_top_control_height = 940048404;
	public static final int drawable_ring_size = 940048408;
	/**
	 * filer_12 and filter_30 are entries 28 and 29.
	 */
	public static final int filer_12 = 940048412;
	public static final int filter_30 = 940048413;
	public static final int header_stretch_refresh_icon_size = 940048415;
	public static final int header_stretch_refresh_icon_top_margin = 940048416;
	public static final int latest_record_margin_left = 940048417;
	public static final int lifepay_letters_item_fontsize = 940048418;
	public static final int lifepay_letters_item_little_fontsize = 940048419;
	public static final int list_cornor_radius = 940048420;
	public static final int location_round_icon_border = 940048421;
	public static final int menu_height = 940048422;
	public static final int message_pop_icon_size = 940048423;
	public static final int mosaic_grid_size = 940048424;
	public static final int pop_edge_spacing = 940048425;
	public static final int record_btn_diameter = 940048426;
	public static final int record_btn_inside_bg = 940048427;
	public static final int record_btn_inside_corner_to = 940048428;
	public static final int record_btn_inside_rec = 940048429;
	public static final int ring_radius = 940048430;
	public static final int ring_width = 940048431;
	public static final int smilence_stroke_width = 940048432;
	public static final int sticky_item_horizontalSpacing = 940048433;
	public static final int sticky_item_verticalSpacing = 940048434;
	public static final int stroke_width_eraser = 940048435;
	public static final int stroke_width_mosaic = 940048436;
	public static final int stroke_width_paint = 940048437;
	public static final int target_circle_radius = 940048438;
	public static final int target_ring_radius = 940048439;
	public static final int target_ring_width = 940048440;
	public static final int tip_pop_arrow_width = 940048441;
	public static final int tip_pop_margin_edge = 940048442;
	public static final int tip_pop_text_margin = 940048443;
	public static final int video_pregress_radius = 940048444;
	public static final int window_arrow_width = 940048445;
	public static final int window_magin = 940048446;
	/**
	 * Entries 0 and 1 (940048384, 940048385) are listed after window_magin although their values
	 * are the lowest; field order here does not follow value order.
	 */
	public static final int di_audio_cover_empty_top_margin = 940048384;
	public static final int di_font_video_edit_hint = 940048385;
	public static final int di_video_cut_progress_line_width = 940048405;
	public static final int di_video_list_margin = 940048406;
	public static final int dot_width = 940048407;
	public static final int emotion_default_height = 940048409;
	public static final int emotion_default_height_max = 940048410;
	public static final int emotion_default_height_min = 940048411;
	/**
	 * Entry 30 (940048414), which falls between filter_30 (29) and
	 * header_stretch_refresh_icon_size (31).
	 */
	public static final int filter_border = 940048414;

}
