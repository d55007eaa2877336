package com.alipay.mobile.nebulacore;

/**
 * String IDs, 0x4C07 plus an entry, with 119 fields covering entries 0 to 118 with no gaps. The
 * values fall into two separate alphabetical runs. The first goes from
 * h5_DNS_resolution_failed_new at 1275527168 (entry 0) to h5_wrongparam at 1275527255 (entry 87).
 * The second goes from h5_DNS_resolution_failed at 1275527256 (entry 88) to
 * h5_user_cacel_operation at entry 118. This means value order and listing order differ throughout
 * this class.
 */
public final class R$string
{
  /**
   * A name and its _new form are separate strings, so each can change without affecting the other.
   * Here h5_DNS_resolution_failed is 88 entries above h5_DNS_resolution_failed_new, and
   * h5_URL_error is 89 above h5_URL_error_new.
   */
  public static final int h5_DNS_resolution_failed = 1275527256;
  public static final int h5_DNS_resolution_failed_new = 1275527168;
  public static final int h5_SSL_certificate_error = 1275527257;
  public static final int h5_URL_error = 1275527258;
  public static final int h5_URL_error_new = 1275527169;
  public static final int h5_add_favorites_failed = 1275527170;
  public static final int h5_add_favorites_success = 1275527171;
  public static final int h5_app_name = 1275527172;
  public static final int h5_app_offline = 1275527259;
  public static final int h5_backward = 1275527173;
  public static final int h5_biz_cannot_find_service = 1275527260;
  public static final int h5_biz_cannot_save_result = 1275527261;
  public static final int h5_biz_no_permission = 1275527262;
  public static final int h5_biz_service_already_started = 1275527263;
  public static final int h5_blank = 1275527264;
  public static final int h5_browser_provider = 1275527174;
  public static final int h5_bug_me_err_user = 1275527265;
  public static final int h5_bug_me_error_param = 1275527266;
  public static final int h5_camera_photo = 1275527175;
  public static final int h5_cancel_select = 1275527176;
  public static final int h5_choose_camera = 1275527267;
  public static final int h5_choosedate = 1275527177;
  public static final int h5_choosetime = 1275527178;
  public static final int h5_close = 1275527179;
  public static final int h5_copied = 1275527180;
  public static final int h5_datecancel = 1275527181;
  public static final int h5_datevalid = 1275527182;
  public static final int h5_default_cancel = 1275527183;
  public static final int h5_default_confirm = 1275527184;
  public static final int h5_delete_msg = 1275527268;
  public static final int h5_dev_app_toast = 1275527269;
  public static final int h5_dev_delete_appinfo = 1275527270;
  public static final int h5_dev_delete_file = 1275527271;
  public static final int h5_download_succeed = 1275527185;
  public static final int h5_dpk_button = 1275527186;
  public static final int h5_dpk_message = 1275527187;
  public static final int h5_dpk_title = 1275527188;
  public static final int h5_error_timeout = 1275527272;
  public static final int h5_error_timeout_new = 1275527189;
  public static final int h5_file_chooser = 1275527190;
  public static final int h5_gallery_photo = 1275527191;
  public static final int h5_getpicfailed = 1275527192;
  public static final int h5_googleplaynotinstall = 1275527193;
  public static final int h5_if_download_file = 1275527194;
  public static final int h5_image = 1275527195;
  public static final int h5_invalidparam = 1275527196;
  public static final int h5_last_refresh = 1275527197;
  public static final int h5_loading_failed = 1275527198;
  public static final int h5_loading_txt = 1275527199;
  public static final int h5_locationmsg = 1275527273;
  public static final int h5_locationnegbtn = 1275527274;
  public static final int h5_locationposbtn = 1275527275;
  public static final int h5_longterm = 1275527200;
  public static final int h5_menu_copy = 1275527201;
  public static final int h5_menu_favorites = 1275527202;
  public static final int h5_menu_font = 1275527203;
  public static final int h5_menu_open_in_browser = 1275527204;
  public static final int h5_menu_refresh = 1275527205;
  public static final int h5_menu_report = 1275527206;
  public static final int h5_menu_report_new = 1275527207;
  public static final int h5_menu_share = 1275527208;
  public static final int h5_more = 1275527209;
  public static final int h5_network_check = 1275527210;
  public static final int h5_network_check_apn = 1275527211;
  public static final int h5_network_check_disabled = 1275527212;
  public static final int h5_network_check_disabling = 1275527213;
  public static final int h5_network_check_dns = 1275527214;
  public static final int h5_network_check_enabled = 1275527215;
  public static final int h5_network_check_enabling = 1275527216;
  public static final int h5_network_check_errorcode = 1275527217;
  public static final int h5_network_check_fail = 1275527218;
  public static final int h5_network_check_gate = 1275527219;
  public static final int h5_network_check_ip = 1275527220;
  public static final int h5_network_check_reason = 1275527221;
  public static final int h5_network_check_state = 1275527222;
  public static final int h5_network_check_unknow = 1275527223;
  public static final int h5_network_check_url = 1275527224;
  public static final int h5_network_check_wifi = 1275527225;
  public static final int h5_network_error = 1275527276;
  public static final int h5_network_error_new = 1275527226;
  public static final int h5_network_poor = 1275527227;
  public static final int h5_network_unavailable = 1275527228;
  public static final int h5_no_grant_permission = 1275527277;
  /**
   * h5_no_right_to_invoke (1275527278) and h5_norightinvoke (1275527229) are two distinct strings
   * despite their near-identical names.
   */
  public static final int h5_no_right_to_invoke = 1275527278;
  public static final int h5_norightinvoke = 1275527229;
  public static final int h5_not_get_value = 1275527230;
  public static final int h5_offline_success = 1275527279;
  public static final int h5_provider = 1275527231;
  public static final int h5_pull_can_refresh = 1275527232;
  public static final int h5_record = 1275527280;
  public static final int h5_redirect_loop = 1275527233;
  public static final int h5_refreshing = 1275527234;
  public static final int h5_release_to_refresh = 1275527235;
  public static final int h5_save_db_success = 1275527281;
  public static final int h5_save_image_failed = 1275527236;
  public static final int h5_save_image_to = 1275527237;
  public static final int h5_save_select = 1275527238;
  public static final int h5_save_to_phone = 1275527239;
  public static final int h5_savepicfailed = 1275527240;
  public static final int h5_sd_card_unavailable = 1275527241;
  public static final int h5_security_tips = 1275527242;
  public static final int h5_send_to_contact = 1275527243;
  public static final int h5_send_to_favorites = 1275527244;
  /**
   * h5_server_error and h5_server_error_new sit next to each other, at entries 77 and 78. Unlike
   * the other _new pairs, both fall in the first run.
   */
  public static final int h5_server_error = 1275527245;
  public static final int h5_server_error_new = 1275527246;
  public static final int h5_sessiontab_notice_failmsg = 1275527247;
  public static final int h5_sessiontab_notice_failtitle = 1275527248;
  public static final int h5_sessiontab_toast = 1275527282;
  public static final int h5_sessionwarningpart1 = 1275527249;
  public static final int h5_sessionwarningpart2 = 1275527250;
  public static final int h5_shareurl = 1275527251;
  public static final int h5_snap_error = 1275527283;
  public static final int h5_snap_sd_error = 1275527284;
  public static final int h5_src_not_supported = 1275527252;
  public static final int h5_toast_text_when_gateway_failed = 1275527253;
  public static final int h5_unknown_error = 1275527254;
  public static final int h5_update_fail = 1275527285;
  public static final int h5_user_cacel_operation = 1275527286;
  public static final int h5_wrongparam = 1275527255;
}
