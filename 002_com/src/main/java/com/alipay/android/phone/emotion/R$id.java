package com.alipay.android.phone.emotion;

/**
 * These are generated view ids. Unlike the other classes here, their values do not follow name
 * order.
 */
public final class R$id {
    public static final int btn_del = 1091043340;
    public static final int btn_delete_emoi = 1091043382;
    public static final int btn_download_emoi = 1091043364;
    public static final int btn_download_over = 1091043365;
    /**
     * btn_emoi, btn_delete_emoi, btn_download_emoi and btn_make_emoi are all distinct ids, so each
     * view has to be looked up by its own name.
     */
    public static final int btn_emoi = 1091043389;
    public static final int btn_make_emoi = 1091043396;
    public static final int btn_stop = 1091043346;
    public static final int btn_sync = 1091043345;
    public static final int declare_service = 1091043360;
    public static final int drag_icon_id = 1091043328;
    public static final int dslv_emoi_sort_list = 1091043391;
    public static final int emoi_avatar = 1091043361;
    public static final int emoi_desc = 1091043395;
    public static final int emoi_download = 1091043362;
    public static final int emoi_download_cancel = 1091043354;
    public static final int emoi_download_desc = 1091043363;
    public static final int emoi_download_progress = 1091043353;
    public static final int emoi_download_progress_info = 1091043352;
    public static final int emoi_download_progress_status = 1091043366;
    public static final int emoi_make = 1091043394;
    public static final int emoi_name = 1091043397;
    public static final int emoi_package_desc = 1091043398;
    public static final int emoi_package_download_time = 1091043369;
    public static final int emoi_package_info = 1091043367;
    public static final int emoi_package_name = 1091043368;
    public static final int emotionContent = 1091043381;
    public static final int emotion_detail_copyright = 1091043359;
    public static final int emotion_detail_desciption = 1091043356;
    public static final int emotion_detail_forword_button = 1091043355;
    public static final int emotion_detail_name = 1091043348;
    public static final int emotion_detail_submit_button = 1091043351;
    public static final int emotion_detail_thumbnail = 1091043358;
    public static final int emotion_detail_tips = 1091043357;
    public static final int emotion_detail_use_fee = 1091043350;
    public static final int emotion_detail_use_limit = 1091043349;
    /**
     * emotion_gird and emotion_grid are separate ids with different values. Passing one where the
     * other is expected finds a different view, or null from findViewById.
     */
    public static final int emotion_gird = 1091043336;
    public static final int emotion_grid = 1091043386;
    public static final int emotion_tab = 1091043405;
    public static final int emotion_tab_scrollview = 1091043404;
    public static final int emtion_detail_big_icon = 1091043347;
    public static final int fl_emoi_layout = 1091043392;
    public static final int gif_view = 1091043332;
    /**
     * This shares its name with R$drawable.icon_select, so an id lookup must use this constant
     * rather than the drawable.
     */
    public static final int icon_select = 1091043333;
    public static final int icon_sync_status = 1091043342;
    public static final int image = 1091043329;
    public static final int img_emoi_icon = 1091043388;
    public static final int img_new_emoi = 1091043393;
    public static final int iv_new = 1091043400;
    public static final int iv_reddot = 1091043401;
    public static final int layout_del = 1091043337;
    public static final int layout_sync = 1091043341;
    /**
     * This shares its name with R$color.line, but the two values are unrelated.
     */
    public static final int line = 1091043338;
    public static final int listview = 1091043370;
    public static final int ll_guide_round = 1091043403;
    public static final int ll_packageInfo = 1091043387;
    public static final int scroll_view = 1091043335;
    public static final int sendBtn = 1091043375;
    public static final int short_cut = 1091043330;
    public static final int tab_image = 1091043399;
    public static final int textView1 = 1091043390;
    public static final int tip = 1091043385;
    public static final int tipsContainer = 1091043331;
    public static final int titleBar = 1091043334;
    public static final int tl_edit_ll = 1091043376;
    public static final int tl_main = 1091043371;
    public static final int tl_replay_edit_seprator = 1091043379;
    public static final int tl_reply_edit = 1091043377;
    public static final int tl_reply_edit_ll = 1091043374;
    public static final int tl_reply_edit_rl = 1091043372;
    public static final int tl_reply_emotion = 1091043378;
    public static final int tl_reply_seprator = 1091043373;
    public static final int tl_reply_seprator_bottom = 1091043380;
    public static final int tv_badge = 1091043406;
    public static final int tv_custom_emotion = 1091043383;
    public static final int tv_download_list = 1091043384;
    public static final int tv_network_status = 1091043344;
    public static final int tv_sync_status = 1091043343;
    public static final int tv_total_num = 1091043339;
    public static final int viewpager = 1091043402;
}
