package com.alipay.android.phone.o2o.o2ocommon;

/**
 * View and tag identifiers for findViewById and android:id. Names are unique only within this
 * class. select_flag, comment_smile_desc and comment_smile_hi reuse names from R$drawable, R$array
 * and R$string with different numbers, so the class prefix decides which resource is meant.
 */
public final class R$id {
    public static final int ad_scroll_indicator = 1678114849;
    public static final int ad_scroll_view_page = 1678114848;
    public static final int animation_index = 1678114872;
    public static final int auth_desc = 1678114838;
    public static final int bottom_bar = 1678114834;
    public static final int category_area = 1678114876;
    public static final int comment_msg_ratingBar = 1678114874;
    public static final int comment_smile_container = 1678114860;
    public static final int comment_smile_desc = 1678114864;
    public static final int comment_smile_hi = 1678114865;
    public static final int comment_smile_tip = 1678114866;
    public static final int confirm = 1678114854;
    public static final int container = 1678114844;
    public static final int content_desc_tag = 1678114828;
    /**
     * cw_0, cw_90, cw_180 and cw_270 run …822 to …825 in rotation order, while the fields are
     * listed in text order.
     */
    public static final int cw_0 = 1678114822;
    public static final int cw_180 = 1678114824;
    public static final int cw_270 = 1678114825;
    public static final int cw_90 = 1678114823;
    public static final int dialg_title = 1678114840;
    public static final int digest = 1678114839;
    public static final int filterSubMenuTabContainer = 1678114856;
    public static final int filter_menu_container = 1678114851;
    public static final int gif_icon_bg = 1678114863;
    public static final int gif_index = 1678114869;
    public static final int groupname = 1678114855;
    /**
     * View.setTag(int, Object) throws IllegalArgumentException for a key that is not a resource
     * id. Generated ids such as image_tag, url_tag and content_desc_tag meet that rule.
     */
    public static final int image_tag = 1678114829;
    public static final int img_comment = 1678114841;
    public static final int img_index = 1678114871;
    public static final int img_menu_icon = 1678114879;
    public static final int img_upload_err_btn = 1678114843;
    public static final int img_upload_process = 1678114842;
    public static final int item_icon_bg = 1678114862;
    public static final int item_index = 1678114868;
    public static final int item_select = 1678114861;
    public static final int left = 1678114816;
    public static final int left_container = 1678114835;
    public static final int left_text = 1678114836;
    public static final int linear = 1678114826;
    public static final int list = 1678114857;
    public static final int loading_text = 1678114850;
    public static final int midline = 1678114853;
    public static final int name = 1678114845;
    public static final int photo_browse_view = 1678114833;
    public static final int radial = 1678114827;
    public static final int reset = 1678114852;
    public static final int restart = 1678114820;
    public static final int reverse = 1678114821;
    public static final int right = 1678114817;
    public static final int right_text = 1678114837;
    public static final int round = 1678114818;
    public static final int roundRect = 1678114819;
    public static final int select_flag = 1678114846;
    public static final int shimmer = 1678114875;
    public static final int span_line = 1678114847;
    public static final int static_index = 1678114870;
    public static final int sub_list = 1678114858;
    public static final int tab = 1678114859;
    public static final int tag_desc = 1678114867;
    public static final int tag_first = 1678114830;
    public static final int tag_second = 1678114831;
    public static final int tag_view = 1678114878;
    public static final int textView = 1678114877;
    public static final int tv_menu_name = 1678114880;
    public static final int txt_index = 1678114873;
    public static final int url_tag = 1678114832;
}
