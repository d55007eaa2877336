package com.alipay.android.phone.emotion;

/**
 * These are generated string ids. Most run consecutively in name order. app_name, emotion_badge,
 * emotion_make, personal_emotion_desc, personal_emotion_name, search_emotion, send and share form
 * a second run starting at 1090846778.
 */
public final class R$string {
    public static final int add_emotion = 1090846720;
    public static final int add_fail = 1090846721;
    public static final int add_success = 1090846722;
    public static final int app_name = 1090846778;
    public static final int cancel = 1090846723;
    public static final int cancel_download = 1090846724;
    public static final int cant_select_more = 1090846725;
    /**
     * The name is spelled comfirm, and references must use that exact spelling.
     */
    public static final int comfirm = 1090846726;
    public static final int complete = 1090846727;
    public static final int del_emotion = 1090846728;
    public static final int delete = 1090846729;
    public static final int detail_title = 1090846730;
    public static final int download = 1090846731;
    public static final int download_error_tips = 1090846732;
    public static final int download_list = 1090846733;
    public static final int download_tips = 1090846734;
    public static final int downloaded = 1090846735;
    public static final int edit = 1090846736;
    public static final int emotion = 1090846737;
    public static final int emotion_badge = 1090846779;
    public static final int emotion_duplicate = 1090846738;
    public static final int emotion_make = 1090846780;
    public static final int emotion_sort_title = 1090846739;
    public static final int emotion_stickers = 1090846740;
    public static final int emotion_too_big = 1090846741;
    public static final int exchange = 1090846742;
    /**
     * forward and forword are separate strings with different ids, so each caller gets the text
     * behind the name it uses.
     */
    public static final int forward = 1090846743;
    public static final int forword = 1090846744;
    public static final int free = 1090846745;
    public static final int goto_maker = 1090846746;
    public static final int live_time = 1090846747;
    public static final int load_fail = 1090846748;
    public static final int long_click_preview = 1090846749;
    public static final int manage_tips = 1090846750;
    public static final int max_select_num = 1090846751;
    public static final int my_custom_emotion = 1090846752;
    public static final int my_emotion = 1090846753;
    public static final int no_live_time = 1090846754;
    public static final int no_network_status = 1090846755;
    public static final int no_sort = 1090846756;
    public static final int not_wifi_status = 1090846757;
    public static final int pause = 1090846758;
    public static final int personal_emotion_desc = 1090846781;
    public static final int personal_emotion_name = 1090846782;
    public static final int preview = 1090846759;
    public static final int remove = 1090846760;
    public static final int saleout = 1090846761;
    public static final int saved = 1090846762;
    public static final int score_download = 1090846763;
    public static final int score_download_confirm = 1090846764;
    public static final int search_emotion = 1090846783;
    public static final int send = 1090846784;
    public static final int sent = 1090846765;
    public static final int share = 1090846785;
    public static final int share_title = 1090846766;
    public static final int sort = 1090846767;
    public static final int sort_tips = 1090846768;
    public static final int start_sync = 1090846769;
    public static final int stop_sync = 1090846770;
    public static final int sync_process_text = 1090846771;
    public static final int sync_tip = 1090846772;
    public static final int tips = 1090846773;
    public static final int too_bigger = 1090846774;
    public static final int total_count = 1090846775;
    public static final int use = 1090846776;
    public static final int wifi_status = 1090846777;
}
