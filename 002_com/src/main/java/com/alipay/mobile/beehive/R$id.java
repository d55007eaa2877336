package com.alipay.mobile.beehive;

/**
 * Each value is 0x380B0000 plus an entry index, from id_download_play_original_video_view_holder
 * (0, 940244992) to selected (317, 940245309). Entry order is not name order, so neighbouring
 * names say nothing about neighbouring values. These constants are copied into callers at compile
 * time; a changed value reaches only recompiled classes.
 */
public final class R$id {

	public static final int action_goto = 940245148;
	public static final int action_panel = 940245058;
	public static final int action_phone = 940245147;
	public static final int animation = 940245116;
	public static final int async_gif_view = 940245270;
	public static final int bee_item_text = 940245236;
	public static final int bee_player_view = 940245167;
	public static final int bgView = 940245295;
	public static final int bottomBar = 940245100;
	public static final int bottomLine = 940245193;
	public static final int bt_back = 940245076;
	public static final int bt_cancel = 940245065;
	public static final int bt_delete = 940245202;
	public static final int bt_done = 940245067;
	public static final int bt_finish = 940245081;
	public static final int bt_latest_record_entry = 940245004;
	public static final int bt_rotate = 940245066;
	public static final int bt_select = 940245080;
	/**
	 * btnEffectSelect is entry 14 and btnEffectSelect2 is entry 13; the suffix does not mean a
	 * higher value.
	 */
	public static final int btnEffectSelect = 940245006;
	public static final int btnEffectSelect2 = 940245005;
	public static final int btnFilter = 940245003;
	public static final int btnRecord = 940245007;
	public static final int btn_capture = 940245026;
	public static final int btn_container = 940245285;
	public static final int cameraContainer = 940244998;
	public static final int cameraIv = 940245220;
	public static final int cancelTv = 940245059;
	public static final int capture_mask = 940245020;
	public static final int card_option_item_icon = 940245247;
	public static final int card_option_item_title = 940245248;
	public static final int cashier_top_bar = 940245069;
	public static final int cb_origin = 940245088;
	public static final int cb_select = 940245205;
	public static final int cb_select_top = 940245215;
	public static final int cb_selected = 940245224;
	public static final int city_grid = 940245121;
	public static final int city_grid_title = 940245120;
	public static final int city_item = 940245143;
	public static final int city_list = 940245137;
	public static final int clear = 940245277;
	public static final int clearHint = 940245276;
	public static final int container = 940245036;
	public static final int container_left_icon = 940245286;
	public static final int container_right_icon = 940245287;
	public static final int content = 940245284;
	public static final int control_panel = 940244999;
	public static final int coverView = 940245010;
	public static final int custom_img = 940245249;
	public static final int custom_text = 940245250;
	public static final int custom_video_icon = 940245252;
	public static final int custom_video_img = 940245251;
	public static final int description = 940245125;
	public static final int detail = 940245190;
	/**
	 * Same name as R$color.divider but a different value. The type byte differs: 0x0B here
	 * (940245281) against 0x0A there (940179484).
	 */
	public static final int divider = 940245281;
	public static final int done = 940245060;
	public static final int doodleView = 940245055;
	public static final int drop_down_icon = 940245176;
	public static final int drop_up_icon = 940245178;
	public static final int eVideoPlayView = 940245230;
	public static final int edit_icon = 940245255;
	public static final int edit_textview = 940245256;
	public static final int effectGuide = 940245272;
	public static final int effectIKnow = 940245273;
	public static final int effectIcon = 940245149;
	public static final int effectSelectView = 940245017;
	public static final int effect_list = 940245262;
	public static final int empty_tips = 940245075;
	public static final int filterList = 940245269;
	public static final int filterSelectView = 940245018;
	public static final int filter_grid = 940245235;
	public static final int finishHint = 940245299;
	public static final int fl_buckets = 940245072;
	public static final int fl_need_cut_zone = 940245106;
	public static final int fl_no_need_cut_zone = 940245104;
	public static final int fl_play_view_container = 940245153;
	public static final int fl_stream_play_content = 940245152;
	public static final int fl_top_control_zone = 940245304;
	public static final int flow_icon_container = 940245128;
	public static final int flow_last_icon = 940245129;
	public static final int flow_main_info = 940245131;
	public static final int flow_normal_icon = 940245130;
	public static final int flow_secondary_info = 940245132;
	public static final int flow_third_info = 940245133;
	public static final int gif_indicator_stub = 940245225;
	public static final int gif_stub = 940245234;
	public static final int guideViewStub = 940245019;
	public static final int gv_photo = 940245070;
	public static final int hideHint = 940245274;
	public static final int hidePannel = 940245275;
	public static final int horListView = 940245056;
	public static final int ib_cancel_show = 940245213;
	public static final int icon = 940245282;
	/**
	 * Entries 0 to 4, the lowest values in this class, although they are listed mid-file.
	 */
	public static final int id_download_play_original_video_view_holder = 940244992;
	public static final int id_download_play_small_video_view_holder = 940244993;
	public static final int id_photo_info_tag = 940244994;
	public static final int id_stream_play_view_holder = 940244995;
	public static final int id_video_preview_view_holder = 940244996;
	public static final int image1 = 940245228;
	public static final int image2 = 940245229;
	public static final int image_couple_container = 940245227;
	public static final int indicator_capture = 940245002;
	public static final int indicator_video = 940245001;
	public static final int interact_icon = 940245118;
	public static final int interact_line = 940245117;
	public static final int interact_text = 940245119;
	public static final int ivBack = 940245031;
	public static final int ivBeauty = 940245291;
	public static final int ivCameraPrepare = 940245011;
	public static final int ivChangeCamera = 940245033;
	public static final int ivDownload = 940245258;
	public static final int ivEffect = 940245257;
	public static final int ivFilter = 940245266;
	public static final int ivFlash = 940245290;
	public static final int ivHideFilterPanel = 940245268;
	public static final int ivHidePanel = 940245261;
	public static final int ivNoFace = 940245012;
	public static final int ivPackage = 940245260;
	public static final int iv_album = 940245112;
	public static final int iv_audio_cover = 940245037;
	public static final int iv_audio_playing = 940245242;
	public static final int iv_bottom_mute_btn = 940245171;
	public static final int iv_bottom_play_btn = 940245173;
	public static final int iv_bucket = 940245086;
	public static final int iv_capture_image = 940245047;
	public static final int iv_center_play_btn = 940245161;
	public static final int iv_content = 940245063;
	public static final int iv_cover_empty = 940245038;
	public static final int iv_delete = 940245151;
	public static final int iv_flash = 940245029;
	public static final int iv_focus = 940245022;
	public static final int iv_grid = 940245214;
	public static final int iv_guide = 940245023;
	public static final int iv_icon = 940245194;
	public static final int iv_indicator = 940245197;
	public static final int iv_photo = 940245150;
	public static final int iv_place_holder = 940245166;
	public static final int iv_play_btn = 940245046;
	public static final int iv_preview = 940245024;
	public static final int iv_sample = 940245030;
	public static final int iv_scan_effect = 940245095;
	public static final int iv_selected = 940245115;
	public static final int iv_thumb = 940245308;
	public static final int iv_top_finish_play = 940245162;
	public static final int iv_video_cover = 940245103;
	public static final int left_btn = 940245243;
	public static final int line = 940245057;
	public static final int listview = 940245062;
	public static final int llOptions = 940245289;
	public static final int ll_action_btn_zone = 940245048;
	public static final int ll_bottom_bar = 940245064;
	public static final int ll_bottom_menu = 940245083;
	public static final int ll_bottom_text = 940245207;
	public static final int ll_buckets = 940245084;
	public static final int ll_camera = 940245219;
	public static final int ll_control_bar = 940245172;
	public static final int ll_error_hint = 940245168;
	public static final int ll_origin = 940245203;
	public static final int ll_select = 940245204;
	public static final int ll_select_original_photo = 940245087;
	public static final int ll_std_control_bar = 940245160;
	public static final int ll_video_control_zone = 940245306;
	public static final int loading_text = 940245188;
	/**
	 * Same name as R$layout.loading_view but a different value (940245239 against 939720761); this
	 * one identifies a view and does not name a layout.
	 */
	public static final int loading_view = 940245239;
	public static final int location_detail_back = 940245053;
	public static final int location_detail_map_container = 940245052;
	public static final int location_detail_share_location = 940245054;
	public static final int location_detail_titlebar = 940245051;
	public static final int location_fail = 940245122;
	public static final int lv_buckets = 940245074;
	public static final int lv_photos = 940245050;
	public static final int lv_thumb_list = 940245292;
	public static final int map = 940245139;
	public static final int map_container = 940245138;
	public static final int map_my_location = 940245140;
	public static final int menuItem = 940245191;
	public static final int mode_index = 940245000;
	public static final int oPProgressBar = 940245302;
	public static final int oPStart = 940245216;
	public static final int oPVideoThumb = 940245301;
	public static final int oPVideoTime = 940245217;
	public static final int oSExtraInfo = 940245280;
	public static final int oSStart = 940245279;
	public static final int oSVideoThumb = 940245278;
	public static final int option_bar_divider = 940245200;
	public static final int option_bt_back = 940245199;
	public static final int oriVideoPreviewZone = 940245300;
	public static final int package_list = 940245263;
	public static final int pb_buffering = 940245305;
	public static final int pb_exactly_progress = 940245233;
	public static final int pb_loading = 940245232;
	public static final int pb_loading_data = 940245079;
	public static final int pb_show_origin = 940245212;
	public static final int photoZone = 940245231;
	public static final int photo_browse_view = 940245068;
	public static final int photo_match_layout = 940245164;
	public static final int poi_list = 940245141;
	public static final int poiselect_addr = 940245145;
	public static final int poiselect_distance = 940245185;
	public static final int poiselect_fragment_container = 940245093;
	public static final int poiselect_header_title = 940245144;
	public static final int poiselect_selection_mark = 940245146;
	public static final int poiselect_title = 940245184;
	public static final int pop_list = 940245177;
	public static final int portrait_content_container = 940245094;
	public static final int previewIv = 940245099;
	public static final int progress = 940245259;
	public static final int provincecity_divider = 940245187;
	public static final int provincecity_located_region = 940245238;
	public static final int provincecity_name = 940245186;
	public static final int provincecitylist_layout = 940245096;
	public static final int provincecitylist_listview = 940245098;
	public static final int provincecitylist_titleBar = 940245097;
	public static final int pullrefreshview = 940245240;
	public static final int pure_tip_panel = 940245027;
	public static final int recordProgress = 940245015;
	public static final int result_image = 940245123;
	public static final int right_btn = 940245244;
	public static final int right_container = 940245283;
	public static final int rl_bottom_bar = 940245073;
	public static final int rl_buffering_hint_view = 940245158;
	public static final int rl_center_play_btn = 940245157;
	public static final int rl_close_btn = 940245156;
	public static final int rl_container = 940245170;
	public static final int rl_error_hint = 940245159;
	public static final int rl_network_hint_view = 940245155;
	public static final int rl_option_bar = 940245198;
	public static final int rl_photo = 940245111;
	public static final int rl_place_holder = 940245154;
	public static final int rl_select = 940245223;
	public static final int rl_select_bar = 940245071;
	public static final int rl_show_origin = 940245211;
	public static final int rl_top_bar = 940245253;
	public static final int sProgressBar = 940245297;
	public static final int sStart = 940245298;
	public static final int sb_progress_control = 940245041;
	public static final int search_bar = 940245135;
	public static final int search_no_result = 940245134;
	public static final int search_result_list = 940245142;
	public static final int section_header_layout = 940245182;
	public static final int section_header_title = 940245183;
	public static final int section_list = 940245136;
	public static final int segment = 940245061;
	public static final int select_icon = 940245189;
	/**
	 * Entry 317, the highest id. cb_selected (232), iv_selected (123) and cb_select (213) are
	 * distinct ids.
	 */
	public static final int selected = 940245309;
	public static final int selected_province_city = 940245237;
	public static final int single_image = 940245226;
	public static final int smallVideoZone = 940245296;
	/**
	 * subTitle (entry 200) and subtitle (entry 132) differ only by case and are separate ids.
	 */
	public static final int subTitle = 940245192;
	public static final int subtitle = 940245124;
	public static final int switchTab = 940245035;
	/**
	 * Entry 5 (940244997). id_photo_info_tag is entry 2 (940244994), a different value, so both
	 * sides of a set and get must use the same one of the two.
	 */
	public static final int tag_id_photo_info = 940244997;
	public static final int takeAgain = 940245101;
	public static final int takePicture = 940245246;
	public static final int tb_title_bar = 940245039;
	public static final int tip_down_icon = 940245179;
	public static final int tip_text = 940245180;
	public static final int tip_up_icon = 940245181;
	public static final int tips = 940245008;
	public static final int tips_common = 940245009;
	/**
	 * title (entry 22), titleBar (42), tb_title_bar (47) and title_bar (57) are four distinct ids;
	 * a lookup finds only the view carrying the exact one used.
	 */
	public static final int title = 940245014;
	public static final int titleBar = 940245034;
	public static final int title_bar = 940245049;
	public static final int title_panel = 940245032;
	public static final int top_tips = 940245016;
	public static final int tvFilterName = 940245267;
	public static final int tvTitle = 940245288;
	public static final int tv_album_count = 940245114;
	public static final int tv_album_name = 940245113;
	public static final int tv_audio_author = 940245044;
	public static final int tv_audio_extra_info = 940245045;
	public static final int tv_audio_name = 940245043;
	public static final int tv_bucket = 940245085;
	public static final int tv_compress_progress = 940245127;
	public static final int tv_cover = 940245222;
	public static final int tv_divider = 940245077;
	public static final int tv_edit = 940245091;
	public static final int tv_edit_hint = 940245107;
	public static final int tv_edit_need = 940245108;
	public static final int tv_edit_no_need = 940245105;
	public static final int tv_edit_photo = 940245218;
	public static final int tv_error_hint = 940245169;
	public static final int tv_gif_size = 940245271;
	public static final int tv_index = 940245254;
	public static final int tv_left = 940245208;
	public static final int tv_mobile_network_hint = 940245163;
	public static final int tv_no_photo = 940245092;
	public static final int tv_origin = 940245089;
	public static final int tv_played_time = 940245040;
	public static final int tv_preview = 940245090;
	public static final int tv_right = 940245210;
	public static final int tv_scene = 940245025;
	public static final int tv_select = 940245206;
	public static final int tv_song_duration = 940245042;
	public static final int tv_text_divider = 940245209;
	public static final int tv_text_indicator = 940245201;
	public static final int tv_timetext = 940245082;
	public static final int tv_tips = 940245028;
	public static final int tv_title = 940245078;
	public static final int tv_video_duration = 940245175;
	public static final int tv_video_played_time = 940245174;
	public static final int usePhoto = 940245102;
	public static final int v_compress_progress = 940245126;
	public static final int v_full_screen_top_place_holder = 940245013;
	public static final int v_left_mask = 940245021;
	public static final int v_place_holder = 940245307;
	public static final int v_pull_back = 940245195;
	public static final int v_separate = 940245241;
	public static final int v_sight_play = 940245303;
	public static final int videoPlayView = 940245294;
	public static final int videoRecord = 940245245;
	public static final int videoTimeTv = 940245221;
	public static final int video_cut_view = 940245110;
	public static final int video_play_view = 940245109;
	public static final int viewstub_edit = 940245165;
	public static final int vp_base_app = 940245196;
	public static final int vs_video_download_play_zone = 940245264;
	public static final int vs_video_stream_play_zone = 940245265;
	public static final int vwv_video_window = 940245293;

}
