package com.alipay.android.phone.businesscommon.globalsearch;

/**
 * Resource ids of the global search bundle (package byte 0x66) that the older search screen
 * (CommonSearchActivity) names through R. Ids the bundle's IdIds already holds keep those values;
 * the others take the next free value of their type (IdIds 0x66080083, LayoutIds 0x6603003d,
 * StringIds 0x66050047 on).
 */
public final class R {

    public static final class id {
        public static final int search_bar = IdIds.search_bar;
        public static final int mock_input = IdIds.mock_input;
        public static final int add_mock = IdIds.add_mock;
        public static final int fragment = 0x66080083;
    }

    public static final class layout {
        public static final int common_search_activity = 0x6603003d;
    }

    public static final class string {
        public static final int publicplatform_search_category_title = 0x66050047;
        public static final int appcenter_search_category_title = 0x66050048;
        public static final int afrriend_search_category_title = 0x66050049;
        public static final int coupon_search_category_title = 0x6605004a;
        public static final int messagebox_search_category_title = 0x6605004b;
        public static final int chat_search_category_title = 0x6605004c;
        public static final int group_search_category_title = 0x6605004d;
        public static final int search_item_default_title = 0x6605004e;
        public static final int mock_input_hint = 0x6605004f;
    }
}
