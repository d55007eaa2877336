package com.alipay.mobile.socialwidget;

/**
 * View IDs used to find views in inflated layouts. Numbers are unique within the package but do
 * not follow name order.
 */
public final class R$id {
    public static final int adbannerview = 956825635;
    public static final int addFriendButton = 956825653;
    /**
     * This has the same name as R$layout.at_me but a different number. One names a view and the
     * other an inflatable layout, and the two are not interchangeable.
     */
    public static final int at_me = 956825605;
    public static final int at_me_stub = 956825630;
    public static final int banner_container = 956825612;
    public static final int banner_space = 956825613;
    public static final int contact_button = 956825655;
    public static final int contact_container = 956825654;
    public static final int contact_unread = 956825656;
    public static final int containerLayout = 956825617;
    public static final int content_layout = 956825620;
    public static final int doubleRipple = 956825601;
    public static final int empty_view = 956825644;
    public static final int entry_btn = 956825607;
    public static final int entry_container = 956825606;
    public static final int first_line = 956825621;
    public static final int headImage = 956825648;
    public static final int headerContainer = 956825645;
    public static final int headerImage = 956825649;
    public static final int icon = 956825608;
    public static final int iconLayout = 956825618;
    public static final int item_date = 956825623;
    public static final int item_memo = 956825631;
    public static final int item_name = 956825624;
    public static final int item_stanger_icon = 956825625;
    public static final int loading = 956825638;
    public static final int memo_container = 956825627;
    public static final int name_stranger = 956825622;
    public static final int newTip = 956825650;
    public static final int nonetwork_container = 956825614;
    public static final int nonetwork_icon = 956825615;
    public static final int not_disturb_icon = 956825632;
    public static final int reason = 956825652;
    public static final int recent_list = 956825636;
    public static final int recent_session_tip = 956825633;
    public static final int recommend_list = 956825646;
    public static final int rectangle = 956825602;
    public static final int red_dot_alert = 956825619;
    public static final int second_line = 956825626;
    public static final int second_right_icons = 956825628;
    public static final int sending_icon = 956825616;
    public static final int sending_icon_stub = 956825629;
    /**
     * simpleRipple holds the lowest view ID, followed by doubleRipple, rectangle and the
     * ta_recommend_opt_* entries. The numbering follows neither the alphabet nor the order of this
     * list, so always refer to an ID by name.
     */
    public static final int simpleRipple = 956825600;
    public static final int social_bottom_tab = 956825639;
    public static final int social_home_title = 956825637;
    public static final int social_tab_container = 956825634;
    public static final int social_tab_flag = 956825641;
    public static final int social_tab_text = 956825640;
    public static final int stranger_list = 956825643;
    public static final int stranger_list_title = 956825642;
    public static final int ta_recommend_opt_data = 956825603;
    public static final int ta_recommend_opt_type = 956825604;
    public static final int tip_badge = 956825609;
    public static final int tv_memo = 956825611;
    public static final int tv_name = 956825610;
    public static final int userName = 956825651;
    public static final int viewRoot = 956825647;
}
