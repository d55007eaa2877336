package com.alipay.mobile.publicsvc.common;

public final class R {
    /**
     * Holds no attribute ids; this module declares none.
     */
    public static final class attr
    {
    }

    /**
     * Drawable resource ids. Values must stay in step with the packaged resource table, so change them
     * only by regenerating it.
     */
    public static final class drawable
    {
        public static final int chat_msg_inputbox_focused = 1140981760;
        public static final int drawable_reply_btn_color = 1140981761;
        public static final int expression_normal = 1140981762;
        public static final int expression_pressed = 1140981763;
        public static final int expression_selector = 1140981764;
        public static final int keyboard = 1140981765;
        public static final int life_brand_logo = 1140981766;
        public static final int public_platform_default_icon = 1140981767;
        public static final int social_search_btn_bg_blue = 1140981768;
        public static final int social_search_btn_bg_blue_ht = 1140981769;
        public static final int social_search_button_selector_blue = 1140981770;
    }

    /**
     * View ids. Values do not follow name order, so refer to them by name only.
     */
    public static final class id
    {
        public static final int comment_widget_panel = 1141178368;
        public static final int divide_line = 1141178369;
        public static final int feed_detail_comment_edit = 1141178370;
        public static final int feed_detail_comment_emotion = 1141178371;
        public static final int feed_detail_comment_emotion_container = 1141178373;
        public static final int feed_detail_comment_submit = 1141178372;
    }

    /**
     * Layout resource id; must match the packaged resource table.
     */
    public static final class layout
    {
        public static final int layout_commont_widgets = 1141047296;
    }

    /**
     * String resource ids. Values do not run in declaration order (SummaryUtil_27 and go_detail sit
     * out of sequence), so always refer to them by field name and keep them matched to the packaged
     * resource table.
     */
    public static final class string
    {
        public static final int FollowAccountBiz_473 = 1141112832;
        public static final int SummaryUtil_27 = 1141112837;
        public static final int cancel = 1141112833;
        public static final int cancel_follow = 1141112834;
        public static final int cancel_follow_public_account_desc = 1141112835;
        public static final int channels_has_update = 1141112838;
        public static final int follow_label = 1141112839;
        public static final int go_detail = 1141112836;
        public static final int goto_label = 1141112840;
        public static final int has_new_reply = 1141112841;
        public static final int merge_item_life_report_desc = 1141112842;
        public static final int new_notice = 1141112843;
        public static final int no_follow_accounts = 1141112844;
        public static final int op_comment = 1141112845;
        public static final int reply = 1141112846;
        public static final int send = 1141112847;
        public static final int tm_life_created_tips = 1141112848;
        public static final int tm_life_new_friend_tab_default_memo = 1141112849;
        public static final int tm_life_unread_count_memo = 1141112850;
        public static final int you_have_new_notice = 1141112851;
        public static final int you_have_new_reply = 1141112852;
    }
}
