/*
 * Business id strings for the home, detail and merchant list screens, each with a merchant
 * variant, plus one common id.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon;

public class IntlMultimediaBizHelper {
    public static final String BUSINESS_ID_COMMON = "O2OIntl_common";
    public static final String BUSINESS_ID_DETAIL = "O2OIntl_detail";
    public static final String BUSINESS_ID_DETAIL_MERCHANT = "O2OIntl_detail_mc";
    public static final String BUSINESS_ID_HOME = "O2OIntl_home";
    public static final String BUSINESS_ID_HOME_MERCHANT = "O2OIntl_home_mc";
    public static final String BUSINESS_ID_MC_LIST = "O2OIntl_mc_list";
    public static final String BUSINESS_ID_MC_LIST_MERCHANT = "O2OIntl_mc_list_mc";
}
