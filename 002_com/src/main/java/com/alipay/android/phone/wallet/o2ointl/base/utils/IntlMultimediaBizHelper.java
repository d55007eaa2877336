/*
 * Business-ID strings for image loading and the home tab image; each list, detail, home and
 * district constant has a sibling whose value adds the suffix "_mc".
 */
package com.alipay.android.phone.wallet.o2ointl.base.utils;

public class IntlMultimediaBizHelper {
    /**
     * Values differ in case between the "O2oIntl" and "O2OIntl" prefixes, so copy them exactly
     * when matching elsewhere.
     */
    public static final String BUSINESS_ID_BIZ_DISTRICT = "O2oIntl_biz_district";
    public static final String BUSINESS_ID_BIZ_DISTRICT_MERCHANT = "O2oIntl_biz_district_mc";
    public static final String BUSINESS_ID_COMMON = "O2OIntl_common";
    public static final String BUSINESS_ID_DETAIL = "O2OIntl_detail";
    public static final String BUSINESS_ID_DETAIL_MERCHANT = "O2OIntl_detail_mc";
    public static final String BUSINESS_ID_HOME = "O2OIntl_home";
    public static final String BUSINESS_ID_HOME_MERCHANT = "O2OIntl_home_mc";
    public static final String BUSINESS_ID_MC_LIST = "O2OIntl_mc_list";
    public static final String BUSINESS_ID_MC_LIST_MERCHANT = "O2OIntl_mc_list_mc";
    public static final String BUSINESS_ID_PROMOTION_LIST = "O2OIntl_promotion_list";
    public static final String BUSINESS_ID_PROMOTION_LIST_MERCHANT = "O2OIntl_promotion_list_mc";
    /**
     * The only constant that neither starts with those prefixes nor has an "_mc" sibling.
     */
    public static final String BUSINESS_TAB_IMAGE = "intl_home_tab";
}
