package com.alipay.mobile.socialwidget;

/**
 * String resource IDs. Most run in name order, but not_support_gif and the later entries listed
 * below carry the highest numbers, so name order does not predict the value.
 */
public final class R$string {
    public static final int add_friend = 956563456;
    public static final int add_friends = 956563457;
    public static final int cancel = 956563458;
    public static final int clean_all_msg_confirm = 956563459;
    public static final int clean_all_privatemsg_confirm = 956563460;
    public static final int clear = 956563461;
    public static final int confirm = 956563462;
    public static final int contact = 956563463;
    public static final int delete_all_msg = 956563464;
    public static final int delete_cancel = 956563465;
    public static final int delete_confirm = 956563466;
    public static final int delete_msgs = 956563467;
    public static final int delete_session_chat = 956563468;
    public static final int delete_session_discuss_box = 956563469;
    public static final int delete_session_group = 956563470;
    public static final int delete_session_private_box = 956563471;
    public static final int delete_session_stranger_box = 956563472;
    public static final int delete_session_ta_box = 956563473;
    public static final int desc_unread = 956563474;
    public static final int discussion_room = 956563475;
    public static final int draft = 956563476;
    public static final int format_mutual_friend = 956563477;
    public static final int friend_recommend = 956563478;
    public static final int friendtab_lifescircle = 956563479;
    /**
     * This is not adjacent in value to friendtab_lifescircle; the *_memo strings sit near the end
     * of the numeric range.
     */
    public static final int friendtab_lifescircle_memo = 956563515;
    public static final int friendtab_lifestyle = 956563480;
    public static final int friendtab_lifestyle_memo = 956563516;
    public static final int friendtab_smallprogram = 956563481;
    public static final int friendtab_smallprogram_memo = 956563517;
    public static final int list_menu_add_blacklist = 956563482;
    public static final int list_menu_delete = 956563483;
    public static final int list_menu_delete_private_msg = 956563484;
    public static final int list_menu_quit = 956563485;
    public static final int list_menu_read = 956563486;
    public static final int list_menu_sweep = 956563487;
    public static final int list_menu_top = 956563488;
    public static final int list_menu_unread = 956563489;
    public static final int list_menu_unsubscribe = 956563490;
    public static final int list_menu_untop = 956563491;
    public static final int loading = 956563492;
    public static final int loading_data_hint = 956563493;
    public static final int mark_all_read = 956563494;
    public static final int maybe_know = 956563495;
    public static final int message = 956563496;
    public static final int mobile_entry = 956563497;
    public static final int mobile_entry_tip = 956563498;
    public static final int msg_sending = 956563499;
    public static final int new_friendtab_invite = 956563518;
    public static final int no_private_chat = 956563500;
    public static final int not_interested = 956563519;
    /**
     * not_support_gif comes before the three friendtab_*_memo strings in value. After those come
     * new_friendtab_invite, not_interested and use_rightnow, each one higher than the last, which
     * makes use_rightnow the top value in this table.
     */
    public static final int not_support_gif = 956563514;
    public static final int payee = 956563501;
    public static final int person_mayknow = 956563502;
    public static final int private_msg = 956563503;
    public static final int recommend_request_fail = 956563504;
    public static final int recommend_request_send = 956563505;
    public static final int scan = 956563506;
    public static final int security_report = 956563507;
    public static final int showMore = 956563508;
    public static final int show_more_item_title = 956563509;
    public static final int social_home_title = 956563510;
    public static final int start_group_chat = 956563511;
    public static final int state_nonetwork = 956563512;
    public static final int stranger_title = 956563513;
    public static final int use_rightnow = 956563520;
}
