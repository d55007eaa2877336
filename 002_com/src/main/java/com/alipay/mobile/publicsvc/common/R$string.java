package com.alipay.mobile.publicsvc.common;

/**
 * String resource ids. Values do not run in declaration order (SummaryUtil_27 and go_detail sit
 * out of sequence), so always refer to them by field name and keep them matched to the packaged
 * resource table.
 */
public final class R$string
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
