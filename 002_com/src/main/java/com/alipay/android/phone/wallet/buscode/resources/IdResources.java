package com.alipay.android.phone.wallet.buscode.resources;

/**
 * R.id for project.
 * 0x1b050000
 */
@SuppressWarnings("ResourceType")
public final class IdResources {

    /**
     * iv_activity_passenger_code_top_bg
     */
    public static final int iv_activity_passenger_code_top_bg = 0x1b050000;
    /**
     * ll_activity_passenger_code_return
     */
    public static final int ll_activity_passenger_code_return = 0x1b050001;
    /**
     * iv_activity_passenger_code_back
     */
    public static final int iv_activity_passenger_code_back = 0x1b050002;
    /**
     * iv_activity_passenger_code_menu
     */
    public static final int iv_activity_passenger_code_menu = 0x1b050003;
    /**
     * ll_activity_passenger_code_top_promotion
     */
    public static final int ll_activity_passenger_code_top_promotion = 0x1b050004;
    /**
     * tv_activity_passenger_code_top_promotion
     */
    public static final int tv_activity_passenger_code_top_promotion = 0x1b050005;
    /**
     * iv_activity_passenger_code_top_promotion_arrow_down_1
     */
    public static final int iv_activity_passenger_code_top_promotion_arrow_down_1 = 0x1b050006;
    /**
     * iv_activity_passenger_code_top_promotion_arrow_down_2
     */
    public static final int iv_activity_passenger_code_top_promotion_arrow_down_2 = 0x1b050007;
    /**
     * iv_activity_passenger_code_card_image
     */
    public static final int iv_activity_passenger_code_card_image = 0x1b050008;
    /**
     * civ_activity_passenger_code_card_icon
     */
    public static final int civ_activity_passenger_code_card_icon = 0x1b05000a;
    /**
     * ll_activity_passenger_code_card_header
     */
    public static final int ll_activity_passenger_code_card_header = 0x1b050009;
    /**
     * tv_activity_passenger_code_card_title
     */
    public static final int tv_activity_passenger_code_card_title = 0x1b05000b;
    /**
     * iv_activity_passenger_code_card_title_arrow_right
     */
    public static final int iv_activity_passenger_code_card_title_arrow_right = 0x1b05000c;
    /**
     * iv_activity_passenger_code_card_header_promotion_image
     */
    public static final int iv_activity_passenger_code_card_header_promotion_image = 0x1b05000d;
    /**
     * iv_activity_passenger_code_qr_code
     */
    public static final int iv_activity_passenger_code_qr_code = 0x1b05000e;
    /**
     * ll_activity_passenger_code_recommend_card
     */
    public static final int ll_activity_passenger_code_recommend_card = 0x1b05000f;
    /**
     * iv_activity_passenger_code_recommend_card_icon
     */
    public static final int iv_activity_passenger_code_recommend_card_icon = 0x1b050010;
    /**
     * btn_activity_passenger_code_recommend_card
     */
    public static final int btn_activity_passenger_code_recommend_card = 0x1b050013;
    /**
     * tv_activity_passenger_code_recommend_card_content
     */
    public static final int tv_activity_passenger_code_recommend_card_content = 0x1b050011;
    /**
     * tv_activity_passenger_code_recommend_card__small_content
     */
    public static final int tv_activity_passenger_code_recommend_card__small_content = 0x1b050012;
    /**
     * tv_activity_passenger_code_card_use_current_card
     */
    public static final int tv_activity_passenger_code_card_use_current_card = 0x1b050014;
    /**
     * iv_activity_passenger_code_card_extra_tip_icon
     */
    public static final int iv_activity_passenger_code_card_extra_tip_icon = 0x1b050016;
    /**
     * ll_activity_passenger_code_card_extra_tip
     */
    public static final int ll_activity_passenger_code_card_extra_tip = 0x1b050015;
    /**
     * tv_activity_passenger_code_card_extra_tip_content
     */
    public static final int tv_activity_passenger_code_card_extra_tip_content = 0x1b050017;
    /**
     * ll_activity_passenger_code_top_promotion_unfold
     */
    public static final int ll_activity_passenger_code_top_promotion_unfold = 0x1b050018;
    /**
     * iv_activity_passenger_code_top_promotion_unfold_image
     */
    public static final int iv_activity_passenger_code_top_promotion_unfold_image = 0x1b050019;
    /**
     * iv_activity_passenger_code_top_promotion_unfold_arrow_up
     */
    public static final int iv_activity_passenger_code_top_promotion_unfold_arrow_up = 0x1b05001a;
    /**
     * fl_activity_passenger_code_live_bus
     */
    public static final int fl_activity_passenger_code_live_bus = 0x1b05001b;
    /**
     * fl_activity_passenger_code_ride_record
     */
    public static final int fl_activity_passenger_code_ride_record = 0x1b05001c;
    /**
     * fl_activity_passenger_code_equity_center
     */
    public static final int fl_activity_passenger_code_equity_center = 0x1b05001d;
    /**
     * iv_activity_passenger_code_change_card_arrow_right
     */
    public static final int iv_activity_passenger_code_change_card_arrow_right = 0x1b050020;
    /**
     * tv_activity_passenger_code_change_card_btn
     */
    public static final int tv_activity_passenger_code_change_card_btn = 0x1b05001f;
    /**
     * fl_activity_passenger_code_change_card_btn
     */
    public static final int fl_activity_passenger_code_change_card_btn = 0x1b05001e;
    /**
     * fl_activity_passenger_code_guide_dialog
     */
    public static final int fl_activity_passenger_code_guide_dialog = 0x1b050021;
    /**
     * ll_activity_passenger_code_change_card_dialog
     */
    public static final int ll_activity_passenger_code_change_card_dialog = 0x1b050022;
    /**
     * ll_activity_passenger_code_change_card_dialog_inner
     */
    public static final int ll_activity_passenger_code_change_card_dialog_inner = 0x1b050023;
    /**
     * iv_activity_passenger_code_change_card_dialog_close_btn
     */
    public static final int iv_activity_passenger_code_change_card_dialog_close_btn = 0x1b050024;
    /**
     * ll_activity_passenger_code_change_card_dialog_title
     */
    public static final int ll_activity_passenger_code_change_card_dialog_title = 0x1b050025;
    /**
     * tv_activity_passenger_code_change_card_dialog_title_content
     */
    public static final int tv_activity_passenger_code_change_card_dialog_title_content = 0x1b050027;
    /**
     * iv_activity_passenger_code_change_card_dialog_title_location
     */
    public static final int iv_activity_passenger_code_change_card_dialog_title_location = 0x1b050026;
    /**
     * lv_activity_passenger_code_change_card_dialog_content
     */
    public static final int lv_activity_passenger_code_change_card_dialog_content = 0x1b050028;
    /**
     * ll_activity_passenger_code_change_card_dialog_error_content
     */
    public static final int ll_activity_passenger_code_change_card_dialog_error_content = 0x1b050029;
    /**
     * ll_activity_passenger_code_change_card_dialog_error_ant
     */
    public static final int ll_activity_passenger_code_change_card_dialog_error_ant = 0x1b05002b;
    /**
     * tv_activity_passenger_code_change_card_dialog_error_ant_text
     */
    public static final int tv_activity_passenger_code_change_card_dialog_error_ant_text = 0x1b05002c;
    /**
     * tv_activity_passenger_code_change_card_dialog_top_tip_text
     */
    public static final int tv_activity_passenger_code_change_card_dialog_top_tip_text = 0x1b05002a;
    /**
     * btn_activity_passenger_code_change_card_dialog_error_ant
     */
    public static final int btn_activity_passenger_code_change_card_dialog_error_ant = 0x1b05002d;
    /**
     * tv_activity_passenger_code_guide_title
     */
    public static final int tv_activity_passenger_code_guide_title = 0x1b050030;
    /**
     * iv_activity_passenger_code_guide_image
     */
    public static final int iv_activity_passenger_code_guide_image = 0x1b05002e;
    /**
     * iv_activity_passenger_code_guide_close_icon
     */
    public static final int iv_activity_passenger_code_guide_close_icon = 0x1b05002f;
    /**
     * tv_activity_passenger_code_guide_content
     */
    public static final int tv_activity_passenger_code_guide_content = 0x1b050031;
    /**
     * tv_activity_passenger_code_guide_bottom_btn
     */
    public static final int tv_activity_passenger_code_guide_bottom_btn = 0x1b050032;
    /**
     * ll_item_activity_passenger_code_change_card_dialog_card_title_type_1
     */
    public static final int ll_item_activity_passenger_code_change_card_dialog_card_title_type_1 = 0x1b050036;
    /**
     * tv_item_activity_passenger_code_change_card_dialog_card_title_type_1_text
     */
    public static final int tv_item_activity_passenger_code_change_card_dialog_card_title_type_1_text = 0x1b050037;
    /**
     * tv_item_activity_passenger_code_change_card_dialog_card_title_type_1_promotion
     */
    public static final int tv_item_activity_passenger_code_change_card_dialog_card_title_type_1_promotion = 0x1b050038;
    /**
     * ll_item_activity_passenger_code_change_card_dialog_card_title_type_2
     */
    public static final int ll_item_activity_passenger_code_change_card_dialog_card_title_type_2 = 0x1b050039;
    /**
     * tv_item_activity_passenger_code_change_card_dialog_card_title_type_2_text
     */
    public static final int tv_item_activity_passenger_code_change_card_dialog_card_title_type_2_text = 0x1b05003a;
    /**
     * tv_item_activity_passenger_code_change_card_dialog_card_title_type_2_promotion
     */
    public static final int tv_item_activity_passenger_code_change_card_dialog_card_title_type_2_promotion = 0x1b05003b;
    /**
     * tv_item_activity_passenger_code_change_card_dialog_card_title_type_2_tip
     */
    public static final int tv_item_activity_passenger_code_change_card_dialog_card_title_type_2_tip = 0x1b05003c;
    /**
     * tv_item_activity_passenger_code_change_card_dialog_card_status_text
     */
    public static final int tv_item_activity_passenger_code_change_card_dialog_card_status_text = 0x1b05003e;
    /**
     * iv_item_activity_passenger_code_change_card_dialog_card_status_icon
     */
    public static final int iv_item_activity_passenger_code_change_card_dialog_card_status_icon = 0x1b05003d;
    /**
     * iv_tab_activity_passenger_code_layout
     */
    public static final int iv_tab_activity_passenger_code_layout = 0x1b05003f;
    /**
     * iv_tab_activity_passenger_code_top
     */
    public static final int iv_tab_activity_passenger_code_top = 0x1b050040;
    /**
     * iv_tab_activity_passenger_code_bottom
     */
    public static final int iv_tab_activity_passenger_code_bottom = 0x1b050041;
    /**
     * iv_tab_activity_passenger_code_redpoint
     */
    public static final int iv_tab_activity_passenger_code_redpoint = 0x1b050042;
    /**
     * iv_item_activity_passenger_code_change_card_dialog_card_icon
     */
    public static final int iv_item_activity_passenger_code_change_card_dialog_card_icon = 0x1b050033;
    /**
     * iv_item_activity_passenger_code_change_card_dialog_card_icon_circle
     */
    public static final int iv_item_activity_passenger_code_change_card_dialog_card_icon_circle = 0x1b050034;
    /**
     * iv_item_activity_passenger_code_change_card_dialog_card_icon_plus
     */
    public static final int iv_item_activity_passenger_code_change_card_dialog_card_icon_plus = 0x1b050035;
}
