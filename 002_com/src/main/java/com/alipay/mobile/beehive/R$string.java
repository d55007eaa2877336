package com.alipay.mobile.beehive;

/**
 * Each value is 0x38070000 plus an entry index, from add_by_take_photo (0, 939982848) to
 * str_wait_photo_download (236, 939983084). Entries 0..197 follow name order and end at year.
 * Entries 198..236 come after year but are spread through the list, so field order does not give
 * value order. These are compile-time constants copied into callers; a changed value reaches only
 * recompiled classes.
 */
public final class R$string {

	public static final int add_by_take_photo = 939982848;
	public static final int add_image = 939982849;
	public static final int add_photo = 939982850;
	public static final int all_bucket = 939982851;
	public static final int all_bucket_with_video = 939982852;
	/**
	 * Entry 199, out of name order because it lies in the 198..236 group.
	 */
	public static final int app_name = 939983047;
	public static final int audio_loading = 939982853;
	public static final int back = 939982854;
	public static final int bosom_loading_text = 939982855;
	public static final int can_not_save_video = 939982856;
	public static final int cancel = 939982857;
	public static final int capture = 939982858;
	public static final int checkbox_selected = 939982859;
	public static final int checkbox_unSelected = 939982860;
	public static final int city_search_box_hint = 939982861;
	public static final int city_select_location_fail = 939982862;
	public static final int city_select_title = 939982863;
	public static final int cityselect_china_country_pattern = 939982864;
	public static final int cityselect_current_city = 939982865;
	public static final int cityselect_domestic_hot_city_title = 939982866;
	public static final int cityselect_history_city_section = 939982867;
	public static final int cityselect_history_city_title = 939982868;
	public static final int cityselect_hot_city_section = 939982869;
	public static final int cityselect_hot_city_title = 939982870;
	public static final int cityselect_lbs_fail_and_goto_open = 939983048;
	public static final int cityselect_lbs_fail_and_retry = 939982871;
	public static final int cityselect_lbs_on_location = 939982872;
	public static final int cityselect_located_city_section = 939982873;
	public static final int cityselect_located_city_title = 939982874;
	public static final int cityselect_oversea_hot_city_title = 939982875;
	public static final int cityselect_search_no_result = 939982876;
	public static final int cityselect_tab1 = 939982877;
	public static final int cityselect_tab2 = 939982878;
	public static final int clear_water_mark = 939982879;
	public static final int collect = 939982880;
	public static final int collect_error = 939982881;
	public static final int comment = 939982882;
	public static final int confirm = 939982883;
	public static final int confirm_delete = 939982884;
	public static final int confirm_exit = 939982885;
	public static final int current_limit = 939982886;
	/**
	 * Entry 201, a separate string from gif_decode_failed (entry 59, 939982907).
	 */
	public static final int decode_gif_error = 939983049;
	public static final int default_follow_action_desc = 939982887;
	public static final int default_music_list_title = 939982888;
	public static final int default_save_photo_text = 939983050;
	public static final int delete = 939982889;
	public static final int doodle = 939982890;
	public static final int doodle_exception_hint = 939982891;
	public static final int download_fail = 939982892;
	public static final int download_failed_try_again_later = 939982893;
	public static final int duraion = 939982894;
	public static final int edit = 939983051;
	public static final int empty_tips = 939982895;
	public static final int exit_hint = 939982896;
	public static final int file_not_exist = 939982897;
	public static final int filter_name_heibai = 939982898;
	public static final int filter_name_rixi = 939982899;
	public static final int filter_name_tianmei = 939982900;
	public static final int filter_name_yuanpian = 939982901;
	public static final int finish = 939982902;
	public static final int finished = 939982903;
	public static final int flashlight_closed = 939982904;
	public static final int flashlight_opend = 939982905;
	public static final int folder = 939982906;
	public static final int gif_decode_failed = 939982907;
	public static final int gif_indicator = 939983052;
	public static final int gif_invalid = 939982908;
	public static final int gif_resolution_too_large = 939982909;
	/**
	 * Entry 205, a separate string from gif_resolution_too_large (entry 61, 939982909).
	 */
	public static final int gif_resolution_too_large_to_display = 939983053;
	public static final int gif_size_prefix = 939982910;
	public static final int gif_size_too_large = 939982911;
	/**
	 * Entry 198 (939983046), a separate string from gif_size_too_large (entry 63, 939982911).
	 */
	public static final int gif_size_too_large_to_display = 939983046;
	public static final int guider = 939982912;
	public static final int h5p_record_video = 939983054;
	public static final int h5p_select_photo_from_album = 939983055;
	public static final int h5p_select_video_from_album = 939983056;
	public static final int h5p_take_picture = 939983057;
	public static final int had_collect = 939982913;
	public static final int has_praise = 939983058;
	public static final int i_know = 939982914;
	public static final int image_click_preview = 939982915;
	public static final int latest_14day_video = 939982916;
	public static final int latest_used = 939982917;
	public static final int loading = 939982918;
	public static final int loation_i_am_is_sharing = 939982919;
	public static final int loation_people_sharing = 939982920;
	public static final int location = 939982921;
	/**
	 * Entry 74, a separate string from location (entry 73), differing only by the trailing
	 * underscore.
	 */
	public static final int location_ = 939982922;
	public static final int location_data_error = 939982923;
	public static final int location_first_quit_hint_msg = 939982924;
	public static final int location_info = 939982925;
	public static final int location_share = 939982926;
	public static final int max_message = 939982927;
	public static final int media_image = 939982928;
	public static final int media_video = 939982929;
	public static final int month = 939982930;
	public static final int my_location = 939983059;
	public static final int network_error = 939982931;
	public static final int next = 939982932;
	public static final int no_camera_permission = 939982933;
	public static final int no_face_detected = 939982934;
	public static final int no_photo = 939982935;
	public static final int no_search_result = 939982936;
	public static final int no_suitable_video_player_hint = 939982937;
	public static final int not_optional = 939982938;
	public static final int num_unit_text = 939982939;
	public static final int open_filter_panel = 939982940;
	public static final int open_water_mark_panel = 939982941;
	public static final int origin_photo = 939982942;
	public static final int permisson_rationale = 939982943;
	public static final int photo_has_saved_to = 939982944;
	public static final int poi_tab_names = 939982945;
	public static final int poiselect_hide_location = 939982946;
	public static final int poiselect_hide_location_title = 939982947;
	public static final int poiselect_located_position_title_2 = 939982948;
	public static final int poiselect_search_hint_2 = 939982949;
	public static final int poiselect_searching = 939982950;
	public static final int praise = 939982951;
	public static final int preparing_image = 939982952;
	public static final int preview = 939982953;
	public static final int private_chat = 939983060;
	public static final int record_again = 939982954;
	public static final int record_video = 939982955;
	public static final int regionselect_all_regions = 939982956;
	public static final int regionselect_beijing = 939982957;
	public static final int regionselect_china = 939982958;
	public static final int regionselect_chongqing = 939982959;
	public static final int regionselect_city_suffix = 939982960;
	public static final int regionselect_district_suffix = 939982961;
	public static final int regionselect_lbs_fail = 939982962;
	public static final int regionselect_lbs_fail_and_retry = 939982963;
	public static final int regionselect_lbs_on_location = 939982964;
	public static final int regionselect_located_position = 939982965;
	public static final int regionselect_province_suffix = 939982966;
	public static final int regionselect_selected_area = 939982967;
	public static final int regionselect_shanghai = 939982968;
	public static final int regionselect_tianjin = 939982969;
	public static final int regionselect_titlebar = 939982970;
	public static final int remove_filter_panel = 939982971;
	public static final int remove_guide = 939982972;
	public static final int remove_water_mark_panel = 939982973;
	public static final int reset_image = 939982974;
	public static final int reward = 939982975;
	public static final int rotate = 939982976;
	public static final int save_photo_failed = 939982977;
	public static final int save_video_failed = 939982978;
	public static final int search_location = 939982979;
	public static final int select = 939982980;
	public static final int select_from_alum = 939982981;
	public static final int select_photo_count = 939982982;
	public static final int select_photo_edit_finish = 939982983;
	public static final int select_photo_maxsmag = 939982984;
	public static final int send = 939982985;
	public static final int send_btn = 939982986;
	public static final int send_to_friend = 939982987;
	public static final int sequence = 939982988;
	public static final int share_success = 939982989;
	public static final int show_origin = 939982990;
	public static final int state_error = 939982991;
	public static final int str_add_one_more = 939983061;
	public static final int str_audio_playing_icon = 939983062;
	public static final int str_cant_choose_both = 939982992;
	public static final int str_compress_progress_pattern = 939983063;
	public static final int str_current_playing = 939983064;
	public static final int str_default_choose_img = 939983065;
	public static final int str_default_time = 939983066;
	public static final int str_done = 939983067;
	/**
	 * Entry 145, a separate string from edit (entry 203, 939983051).
	 */
	public static final int str_edit = 939982993;
	public static final int str_edit_video = 939982994;
	public static final int str_edit_video_hint = 939982995;
	public static final int str_exit = 939983068;
	public static final int str_failed_network_error = 939983069;
	public static final int str_failed_other_reason = 939983070;
	public static final int str_history_pic = 939983071;
	public static final int str_is_playing = 939983072;
	public static final int str_media_time_pattern = 939983073;
	public static final int str_no_name_song = 939983074;
	public static final int str_photo_desc = 939983075;
	public static final int str_playing_unknow_song_name = 939983076;
	public static final int str_recognize_code_from_pic = 939983077;
	public static final int str_retry = 939983078;
	public static final int str_start_play_video = 939983079;
	public static final int str_stop_play_video = 939983080;
	public static final int str_using_mobile_network = 939983081;
	public static final int str_video_compressing = 939982996;
	public static final int str_video_desc = 939983082;
	public static final int str_video_preview = 939982997;
	public static final int str_video_thumb = 939983083;
	public static final int str_wait_photo_download = 939983084;
	public static final int switch_to_back_camera = 939982998;
	public static final int switch_to_front_camera = 939982999;
	public static final int take_photo = 939983000;
	public static final int talkback_picture = 939983001;
	public static final int talkback_video = 939983002;
	public static final int tb_doodle_image = 939983003;
	public static final int tb_eraser = 939983004;
	public static final int tb_mosaic = 939983005;
	public static final int tb_paint_blue = 939983006;
	public static final int tb_paint_green = 939983007;
	public static final int tb_paint_orange = 939983008;
	public static final int tb_paint_purple = 939983009;
	public static final int tb_paint_red = 939983010;
	public static final int tb_paint_yellow = 939983011;
	public static final int tb_reset = 939983012;
	public static final int tb_undo = 939983013;
	public static final int this_month = 939983014;
	public static final int time_pattern = 939983015;
	public static final int tips_beauty_off = 939983016;
	public static final int tips_beauty_on = 939983017;
	public static final int tips_camera_error = 939983018;
	public static final int tips_leave_to_cancel = 939983019;
	public static final int tips_location_error = 939983020;
	public static final int tips_location_share_error = 939983021;
	public static final int tips_mic_error = 939983022;
	public static final int tips_press_to_record = 939983023;
	public static final int tips_record_too_short = 939983024;
	public static final int tips_sdcard_error = 939983025;
	public static final int tips_sdcard_not_enough = 939983026;
	public static final int tips_take_pic_error = 939983027;
	public static final int tips_unable_to_flush = 939983028;
	public static final int tips_up_to_cancel = 939983029;
	public static final int title_bar = 939983030;
	public static final int today = 939983031;
	public static final int touch_to_exit = 939983032;
	public static final int turn_off_beauty = 939983033;
	public static final int turn_off_flash = 939983034;
	public static final int turn_on_beauty = 939983035;
	public static final int turn_on_flash = 939983036;
	public static final int unit_pic = 939983037;
	public static final int use_photo = 939983038;
	public static final int video = 939983039;
	public static final int video_click_preview = 939983040;
	public static final int video_file_expired_or_deleted = 939983041;
	public static final int video_has_saved_to = 939983042;
	public static final int video_size = 939983043;
	public static final int video_tips_double_click = 939983044;
	public static final int year = 939983045;

}
