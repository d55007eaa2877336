package com.alipay.mobile.beehive;

/**
 * Each value is 0x38030000 plus an entry index. Here field order matches value order, running from
 * activity_capture (0, 939720704) to view_video_thumb_item (100, 939720804). These are
 * compile-time constants copied into callers, so a changed value reaches only recompiled classes.
 */
public final class R$layout {

	public static final int activity_capture = 939720704;
	public static final int activity_capture_for_car_insurance = 939720705;
	public static final int activity_capture_v2 = 939720706;
	public static final int activity_capture_v2_landscape = 939720707;
	public static final int activity_city_select = 939720708;
	public static final int activity_general_audio_play = 939720709;
	public static final int activity_landscape_capture_preview = 939720710;
	public static final int activity_list_browse_photo = 939720711;
	public static final int activity_location_detail = 939720712;
	public static final int activity_mosaic_and_free_draw = 939720713;
	public static final int activity_multilevel_select = 939720714;
	public static final int activity_photo_edit = 939720715;
	public static final int activity_photo_preview = 939720716;
	public static final int activity_photo_select = 939720717;
	public static final int activity_poi_select = 939720718;
	public static final int activity_portait_capture_preview = 939720719;
	public static final int activity_portrait_capture_extend = 939720720;
	public static final int activity_province_city_select = 939720721;
	public static final int activity_record_preview = 939720722;
	public static final int activity_remote_photo_grid = 939720723;
	public static final int activity_video_preview = 939720724;
	public static final int activity_video_preview_edit = 939720725;
	public static final int album_item = 939720726;
	public static final int beehive_loading_view = 939720727;
	public static final int card_interact_item = 939720728;
	public static final int cityselect_city_grid_layout = 939720729;
	public static final int cityselect_located_city_layout = 939720730;
	public static final int common_result = 939720731;
	public static final int dialog_video_compress_progress = 939720732;
	public static final int flow = 939720733;
	public static final int footer_divider = 939720734;
	public static final int footer_load_more = 939720735;
	public static final int fragment_city_select = 939720736;
	public static final int fragment_poi_list = 939720737;
	public static final int fragment_poi_search = 939720738;
	public static final int grid_item_city_list = 939720739;
	public static final int guide_view = 939720740;
	public static final int header_current_location = 939720741;
	public static final int header_hide_location = 939720742;
	public static final int header_located_city = 939720743;
	public static final int item_doodle_effect = 939720744;
	public static final int item_photo = 939720745;
	public static final int layout_bee_video_player_view = 939720746;
	public static final int layout_buffering_view = 939720747;
	public static final int layout_center_toolbar = 939720748;
	public static final int layout_close_btn_view = 939720749;
	public static final int layout_network_hint = 939720750;
	public static final int layout_photo_grid_match = 939720751;
	public static final int layout_place_holder = 939720752;
	public static final int layout_player_activity = 939720753;
	public static final int layout_player_err_hint = 939720754;
	public static final int layout_player_toolbar = 939720755;
	public static final int layout_pop_window = 939720756;
	public static final int layout_tip_pop = 939720757;
	public static final int list_item_city_list = 939720758;
	public static final int list_item_location = 939720759;
	public static final int list_item_provincecitylist = 939720760;
	/**
	 * Entry 57. It shares only its name with R$id.loading_view (940245239); pass this value where
	 * a layout is inflated. beehive_loading_view is a separate layout, entry 23.
	 */
	public static final int loading_view = 939720761;
	public static final int location_item = 939720762;
	public static final int menu_item = 939720763;
	public static final int photo_bottom_menu_item = 939720764;
	public static final int photo_browse = 939720765;
	public static final int photo_grid = 939720766;
	public static final int photo_less_than_two_layout = 939720767;
	public static final int photo_preview = 939720768;
	public static final int popup_filter_grid_layout = 939720769;
	public static final int popup_grid_item = 939720770;
	public static final int popup_seperator_line = 939720771;
	public static final int provincecitylist_footer = 939720772;
	public static final int provincecitylist_header = 939720773;
	public static final int provincecitylist_located_position = 939720774;
	public static final int provincecitylist_located_position_title = 939720775;
	public static final int remote_photo_grid = 939720776;
	public static final int rpc_full_page_notice_view = 939720777;
	public static final int view_audio_info = 939720778;
	public static final int view_bottom_add = 939720779;
	public static final int view_btn_combined = 939720780;
	public static final int view_capture_btn = 939720781;
	public static final int view_card_option_item = 939720782;
	public static final int view_custom_image_text = 939720783;
	public static final int view_custom_image_video = 939720784;
	public static final int view_custom_title_bar = 939720785;
	public static final int view_edit_button = 939720786;
	public static final int view_effect_item = 939720787;
	public static final int view_effect_package_item = 939720788;
	public static final int view_effect_select = 939720789;
	public static final int view_enhanced_video_play_view = 939720790;
	public static final int view_filter_item = 939720791;
	public static final int view_filter_select = 939720792;
	public static final int view_gif_image = 939720793;
	public static final int view_gif_indicator = 939720794;
	public static final int view_guide = 939720795;
	public static final int view_ori_video_select_preview = 939720796;
	public static final int view_pop_list_item = 939720797;
	public static final int view_right_icon_container = 939720798;
	/**
	 * view_title_bar (95) and view_title_bar_landscape (96) are separate layouts; picking one by
	 * orientation means choosing the value explicitly.
	 */
	public static final int view_title_bar = 939720799;
	public static final int view_title_bar_landscape = 939720800;
	public static final int view_video_cut_wrap = 939720801;
	public static final int view_video_download_play = 939720802;
	public static final int view_video_stream_play = 939720803;
	public static final int view_video_thumb_item = 939720804;

}
