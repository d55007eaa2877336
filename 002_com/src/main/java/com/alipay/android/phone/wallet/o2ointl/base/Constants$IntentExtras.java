/*
 * Names of intent extras used by the module. EXTRA_TARGET equals the "target" key that O2oIntlApp
 * reads from its start bundle.
 */
package com.alipay.android.phone.wallet.o2ointl.base;

public class Constants$IntentExtras {
    public static final String EXTRA_TARGET = "target";
    public static final String EXTRA_QUERY = "query";
    public static final String EXTRA_SHOP_ID = "shop_id";
    public static final String EXTRA_CITY_ID = "city_id";
    public static final String EXTRA_SEARCH_HINT_TEXT = "search_hint_text";
    public static final String EXTRA_SESSION_ID = "session_id";
}
