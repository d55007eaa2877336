package com.alipay.android.phone.o2o.comment;

/**
 * Drawable type 0x02 has 106 entries with no gaps, from 0x77020000 to 0x77020069
 * (turn_right_red_arrow).
 */
public final class R$drawable {
    public static final int arrow_black = 1996619776;
    /**
     * Entries 0x00 to 0x0B are not in name order. arrow_comment_submit_right is entry 4 while
     * arrow_down is entry 11, so refer to each drawable by its constant and never assume
     * alphabetical numbering.
     */
    public static final int arrow_comment_submit_right = 1996619780;
    public static final int arrow_down = 1996619787;
    public static final int award_detail = 1996619788;
    /**
     * bad = 1996619783 = 0x77020007. From award_detail (entry 12) onward the entries follow name
     * order.
     */
    public static final int bad = 1996619783;
    public static final int big_star_rating_bar = 1996619789;
    public static final int btn_bg_orange = 1996619790;
    public static final int btn_bg_orange_ht = 1996619791;
    public static final int button_selector = 1996619792;
    public static final int comment_bonus_icon = 1996619793;
    public static final int comment_craftsman_show_selector = 1996619794;
    public static final int comment_delete_icon = 1996619795;
    public static final int comment_dialog_attetion = 1996619782;
    public static final int comment_dialog_bg_full = 1996619777;
    public static final int comment_dialog_label = 1996619796;
    public static final int comment_dialog_share_amount_tips = 1996619797;
    public static final int comment_dialog_tips_pic = 1996619798;
    public static final int comment_entry_bg = 1996619799;
    public static final int comment_item_selector = 1996619800;
    public static final int comment_label_bg = 1996619801;
    public static final int comment_label_right = 1996619802;
    public static final int comment_message_voucher = 1996619803;
    public static final int comment_more_detail_arrow = 1996619804;
    public static final int comment_num_bg = 1996619805;
    public static final int comment_out_mine = 1996619806;
    public static final int comment_product_bg = 1996619807;
    public static final int comment_question_award = 1996619808;
    public static final int comment_question_left = 1996619809;
    public static final int comment_question_unaward = 1996619810;
    public static final int comment_question_wrap = 1996619811;
    public static final int comment_reply_icon_red = 1996619812;
    public static final int comment_secretary_icon = 1996619813;
    public static final int comment_sub_ratingbar_drawable = 1996619814;
    public static final int comment_sub_rb_selected = 1996619815;
    public static final int comment_sub_rb_unselected = 1996619816;
    public static final int comment_submit_award = 1996619817;
    public static final int comment_submit_button = 1996619818;
    public static final int comment_submit_button_press = 1996619819;
    public static final int comment_submit_nor_bg = 1996619820;
    public static final int comment_tab_bg = 1996619821;
    public static final int comment_tab_line_bg = 1996619822;
    public static final int comment_tips_bg = 1996619823;
    public static final int comment_widget_award = 1996619824;
    public static final int comment_widget_btn_bg = 1996619825;
    public static final int comment_widget_btn_bg_pressed = 1996619826;
    public static final int comment_widget_done_btn_bg = 1996619827;
    public static final int comment_widget_done_btn_bg_pressed = 1996619828;
    public static final int comment_widget_layout_bg = 1996619829;
    public static final int comment_widget_reply_bg = 1996619830;
    public static final int comment_widget_shop = 1996619831;
    public static final int comment_widget_unaward = 1996619832;
    public static final int common = 1996619784;
    public static final int craftsman_check_normal = 1996619833;
    public static final int craftsman_check_press = 1996619834;
    public static final int dialog_circle_background = 1996619779;
    public static final int dialog_red_background = 1996619778;
    public static final int dialog_white_background = 1996619781;
    public static final int drawable_reply_btn_color = 1996619835;
    /**
     * frame_switch_1 to frame_switch_6 are consecutive, 0x7702003C to 0x77020041, only because of
     * name order. Arithmetic on frame_switch_1 would break if a name sorting between them were
     * added.
     */
    public static final int frame_switch_1 = 1996619836;
    public static final int frame_switch_2 = 1996619837;
    public static final int frame_switch_3 = 1996619838;
    public static final int frame_switch_4 = 1996619839;
    public static final int frame_switch_5 = 1996619840;
    public static final int frame_switch_6 = 1996619841;
    public static final int icon_comment_bule = 1996619842;
    public static final int icon_comment_grey = 1996619843;
    public static final int icon_message = 1996619844;
    public static final int icon_message_black = 1996619845;
    public static final int icon_praise_bule = 1996619846;
    public static final int icon_praise_grey = 1996619847;
    public static final int icon_voucher = 1996619848;
    public static final int inputbox = 1996619849;
    public static final int jianjiao = 1996619850;
    public static final int jianjiao_red = 1996619851;
    public static final int kb_order_btn_bg = 1996619852;
    public static final int kb_view_order_item_bg = 1996619853;
    public static final int kb_view_order_item_first = 1996619854;
    public static final int label_title_select = 1996619855;
    public static final int lable_title_bg = 1996619856;
    public static final int message_details = 1996619857;
    public static final int order_survey_divider = 1996619858;
    public static final int personal_common_item_selector = 1996619859;
    public static final int personal_label_left = 1996619860;
    public static final int personal_label_right = 1996619861;
    public static final int pop_image_bg = 1996619862;
    public static final int prise_detail = 1996619863;
    public static final int publish_key_board_tips = 1996619864;
    public static final int question_item_ask = 1996619865;
    public static final int question_refresh = 1996619866;
    public static final int recommend = 1996619786;
    public static final int result_success_more = 1996619867;
    public static final int satisfy = 1996619785;
    public static final int shape_commentitem_hightlight = 1996619868;
    public static final int shape_commentitem_hightlight_click = 1996619869;
    public static final int shop_detail_active_bg = 1996619870;
    public static final int shop_detail_btn = 1996619871;
    public static final int star_big_bg = 1996619872;
    public static final int star_big_bg_select = 1996619873;
    public static final int star_rating_bar = 1996619874;
    public static final int submit_bg = 1996619875;
    public static final int submit_comment_dishes_bg = 1996619876;
    public static final int submit_comment_right_button = 1996619877;
    public static final int submit_comment_tag_bg = 1996619878;
    public static final int submit_image_tips = 1996619879;
    public static final int tab_text_color = 1996619880;
    public static final int turn_right_red_arrow = 1996619881;
}
