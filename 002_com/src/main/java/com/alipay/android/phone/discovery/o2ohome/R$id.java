package com.alipay.android.phone.discovery.o2ohome;

/**
 * View IDs with type byte 0x08. Layout XML and findViewById use them. Some names differ only in
 * letter case or an underscore, yet each is a separate ID. titleBar is 0x5b080011 and titlebar is
 * 0x5b080007. flow_tip_view is 0x5b08004c and flowtip_view is 0x5b080067. Passing the wrong one to
 * findViewById returns a different view, or null if no view has that ID.
 */
public final class R$id
{

    public static final int Layout_mask = 0x5b08005f;
    public static final int answerPlus = 0x5b08003a;
    public static final int answerView = 0x5b080039;
    public static final int arrow = 0x5b08000d;
    public static final int backView = 0x5b080035;
    public static final int btn_city_nearby = 0x5b08006b;
    public static final int btn_retry = 0x5b080074;
    public static final int circle = 0x5b080001;
    public static final int city = 0x5b080050;
    public static final int controller_receiver = 0x5b080003;
    public static final int fragment_main = 0x5b080004;
    public static final int floorSmile = 0x5b08002c;
    public static final int floor_dish_1 = 0x5b08002f;
    public static final int floor_dish_2 = 0x5b080030;
    public static final int floor_dish_3 = 0x5b080031;
    public static final int floor_dish_4 = 0x5b080032;
    public static final int floor_dish_5 = 0x5b080033;
    public static final int floor_dish_6 = 0x5b080034;
    public static final int floor_dish_text = 0x5b08002e;
    public static final int flowtip_view = 0x5b080067;
    public static final int flow_tip_view = 0x5b08004c;
    public static final int framework_loading = 0x5b080008;
    public static final int grid = 0x5b08000e;
    public static final int guideContainer = 0x5b08000b;
    /**
     * The guide IDs do not follow their numbers: guide_3 is entry 0x0013, guide_2 is 0x0014 and
     * guide_4 is 0x0015.
     */
    public static final int guide_2 = 0x5b080014;
    public static final int guide_3 = 0x5b080013;
    public static final int guide_4 = 0x5b080015;
    public static final int gwParent = 0x5b08000a;
    public static final int h5Container = 0x5b080029;
    public static final int headline_guide_agree_tv = 0x5b080022;
    public static final int headline_guide_answer_iv = 0x5b08001e;
    public static final int headline_guide_answer_tv1 = 0x5b08001f;
    public static final int headline_guide_answer_tv2 = 0x5b080020;
    public static final int headline_guide_ask_iv = 0x5b08001b;
    public static final int headline_guide_ask_tv = 0x5b080016;
    public static final int headline_guide_ask_tv1 = 0x5b08001c;
    public static final int headline_guide_ask_tv2 = 0x5b08001d;
    public static final int headline_guide_line_v = 0x5b080017;
    public static final int headline_guide_reject_tv = 0x5b080021;
    public static final int headline_guide_suggest_iv = 0x5b080018;
    public static final int headline_guide_suggest_tv1 = 0x5b080019;
    public static final int headline_guide_suggest_tv2 = 0x5b08001a;
    public static final int icon = 0x5b08000f;
    public static final int imageView_mask = 0x5b080060;
    public static final int image_close = 0x5b080061;
    public static final int image_close_remind = 0x5b080068;
    public static final int img_locate_earth_1 = 0x5b08006e;
    public static final int img_locate_earth_2 = 0x5b080070;
    public static final int kb_headline_tab_text = 0x5b080025;
    public static final int labelView = 0x5b080037;
    public static final int lc_follow_all = 0x5b08005e;
    public static final int lc_follow_ignore = 0x5b08005c;
    public static final int life_circle_fragment = 0x5b080012;
    public static final int life_circle_fragment_main = 0x5b080036;
    public static final int loading = 0x5b080028;
    public static final int loadingText = 0x5b080027;
    public static final int loadingWrap = 0x5b08002b;
    public static final int loading_finish = 0x5b08002d;
    public static final int locate_bg = 0x5b08006c;
    public static final int locate_earth_one = 0x5b08006d;
    public static final int locate_earth_two = 0x5b08006f;
    public static final int locate_icon = 0x5b080071;
    public static final int mainList = 0x5b08003b;
    public static final int main_recycler_view = 0x5b080006;
    public static final int may_like_lift_container = 0x5b08000c;
    public static final int merchant_label_title = 0x5b08004e;
    public static final int mine = 0x5b080056;
    public static final int mineContent = 0x5b080052;
    public static final int page_style_container = 0x5b08003e;
    public static final int page_style_switch_progressbar = 0x5b080040;
    public static final int page_style_switch_tv = 0x5b08003f;
    public static final int pager = 0x5b080038;
    public static final int parent = 0x5b08002a;
    public static final int pinned_label_title_bar = 0x5b080009;
    public static final int pull_refresh_view = 0x5b080005;
    /**
     * rect, circle and round take the three lowest view entries, 0x0000 to 0x0002.
     */
    public static final int rect = 0x5b080000;
    public static final int refreshText = 0x5b080023;
    public static final int round = 0x5b080002;
    public static final int searchIcon = 0x5b080054;
    public static final int searchbox = 0x5b080053;
    public static final int searchboxWrap = 0x5b080051;
    public static final int sigle_tab_bg = 0x5b080062;
    public static final int single_label_text = 0x5b08004d;
    public static final int single_label_view = 0x5b08004f;
    public static final int splitLine = 0x5b08003c;
    public static final int subList = 0x5b08003d;
    public static final int tab_description = 0x5b080063;
    public static final int tab_flag = 0x5b080064;
    public static final int talent_check = 0x5b080059;
    public static final int talent_follow = 0x5b08005b;
    public static final int talent_grid = 0x5b08005d;
    public static final int talent_logo = 0x5b080058;
    public static final int talent_name = 0x5b08005a;
    public static final int text_city_notify = 0x5b08006a;
    public static final int text_city_opening = 0x5b080069;
    public static final int text_failure = 0x5b080073;
    public static final int text_title = 0x5b080072;
    public static final int tipClickArea = 0x5b080026;
    public static final int tipText = 0x5b080024;
    public static final int title = 0x5b080010;
    public static final int titleBar = 0x5b080011;
    public static final int titlebar = 0x5b080007;
    public static final int title_flag = 0x5b080057;
    /**
     * The _1212 variants are IDs separate from uik_bottom_image and uik_bottom_image_container.
     * They use entries 0x004b and 0x004a.
     */
    public static final int uik_bottom_image = 0x5b080049;
    public static final int uik_bottom_image_1212 = 0x5b08004b;
    public static final int uik_bottom_image_container = 0x5b080048;
    public static final int uik_bottom_image_container_1212 = 0x5b08004a;
    public static final int uik_load_more_footer_progress = 0x5b080065;
    public static final int uik_load_more_footer_text = 0x5b080066;
    public static final int uik_refresh_header_content = 0x5b080041;
    public static final int uik_refresh_header_fl = 0x5b080044;
    public static final int uik_refresh_progress = 0x5b080045;
    public static final int uik_refresh_tips = 0x5b080047;
    public static final int uik_refreshing = 0x5b080046;
    public static final int uik_second_floor_desc = 0x5b080043;
    public static final int uik_second_floor_logo = 0x5b080042;
    public static final int voiceSearch = 0x5b080055;

    public R$id()
    {
    }
}
