package com.alipay.mobile.socialwidget;

/**
 * Layout resource IDs used for inflation. They are consecutive in name order, and each must match
 * the compiled resource table or the wrong layout gets inflated.
 */
public final class R$layout {
    public static final int at_me = 956497920;
    public static final int mobile_contact_footer = 956497921;
    public static final int new_friendtab_header = 956497922;
    public static final int new_friendtab_header_container = 956497923;
    public static final int nonetwork_headerview = 956497924;
    public static final int sending_icon = 956497925;
    public static final int session_list_item_new = 956497926;
    public static final int social_home_tab = 956497927;
    public static final int social_tab_view = 956497928;
    public static final int stranger_session_list = 956497929;
    public static final int ta_list_recommend_header = 956497930;
    public static final int ta_list_recommend_header_item = 956497931;
    public static final int title_contact_button = 956497932;
}
