package com.alipay.android.phone.o2o.comment;

/**
 * Layout type 0x03 runs from activity_all_list at 0x77030000 to view_craftsman_show at 0x77030028,
 * 41 entries in name order with no gaps. The values are inlined into callers at compile time.
 */
public final class R$layout {
    public static final int activity_all_list = 1996685312;
    public static final int activity_craftsman_rec = 1996685313;
    public static final int activity_my_comment = 1996685314;
    public static final int activity_my_comment_details = 1996685315;
    public static final int activity_my_message = 1996685316;
    public static final int activity_my_order = 1996685317;
    public static final int activity_my_order_item = 1996685318;
    public static final int activity_my_order_layout = 1996685319;
    public static final int comment_crasftsman_layout = 1996685320;
    public static final int comment_dishes_layout = 1996685321;
    public static final int comment_list_error_item = 1996685322;
    public static final int comment_list_local = 1996685323;
    public static final int comment_list_tag_header = 1996685324;
    public static final int comment_result = 1996685325;
    public static final int comment_submit = 1996685326;
    public static final int comment_upload_image = 1996685327;
    public static final int comment_widget_layout = 1996685328;
    public static final int dialog_activity_content = 1996685329;
    public static final int dialog_anonymous_share_amount = 1996685330;
    public static final int dialog_submit_back_content = 1996685331;
    /**
     * dynamic_activity_my_comment_details (0x14) is a separate layout from
     * activity_my_comment_details (0x03), and the two are not interchangeable.
     */
    public static final int dynamic_activity_my_comment_details = 1996685332;
    public static final int dynamic_comment_list = 1996685333;
    public static final int item_comment = 1996685334;
    public static final int item_craftsman = 1996685335;
    public static final int item_detail_comment = 1996685336;
    public static final int kb_view_personal_advertisement = 1996685337;
    public static final int layout_editview = 1996685338;
    public static final int list_item_comment_result_ad = 1996685339;
    public static final int list_item_comment_result_more = 1996685340;
    public static final int list_item_comment_result_success = 1996685341;
    public static final int list_item_comment_result_text = 1996685342;
    public static final int list_item_my_comment_tips = 1996685343;
    public static final int list_item_my_message = 1996685344;
    public static final int list_item_my_more = 1996685345;
    public static final int list_item_my_order = 1996685346;
    public static final int shop_dish_album = 1996685347;
    public static final int shop_dish_album_select = 1996685348;
    public static final int view_comment_recent_tips_pop = 1996685349;
    public static final int view_comment_sub_rating = 1996685350;
    public static final int view_comment_submit = 1996685351;
    public static final int view_craftsman_show = 1996685352;
}
