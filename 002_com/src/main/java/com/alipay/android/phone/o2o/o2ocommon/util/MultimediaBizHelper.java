/*
 * Business ID strings handed to the multimedia service to tag image work by feature and size.
 * UploadImgObj passes BUSINESS_ID_COMMENT_SMALL for both of its upload paths. The values are sent
 * as they stand, so changing one changes the tag the service receives.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

public class MultimediaBizHelper {

    public static final String BIZ_ID_POPEYE = "O2O_popeye";

    public static final String BUSINESS_ID_COMMON = "O2O_common";

    public static final String BUSINESS_ID_SEARCH = "O2O_search";

    public static final String BUSINESS_ID_DISH_SMALL = "O2O_dish_small";

    public static final String BUSINESS_ID_DISH_LARGE = "O2O_dish_large";

    public static final String BUSINESS_ID_COMMENT_SMALL = "O2O_comment_small";

    public static final String BUSINESS_ID_COMMENT_LARGE = "O2O_comment_large";

    public static final String BUSINESS_ID_ALBUM_SMALL = "O2O_album_small";

    public static final String BUSINESS_ID_ALBUM_LARGE = "O2O_album_large";

    public static final String BUSINESS_ID_DETAIL = "O2O_detail";

    public static final String BUSINESS_ID_DETAIL_DISH = "O2O_detail_dish";

    public static final String BUSINESS_ID_DETAIL_FOODIE = "O2O_detail_foodie";

    public static final String BUSINESS_ID_HOME = "O2O_HomePage";

    public static final String BUSINESS_ID_VOUCHER = "O2O_voucher";

    public static final String BUSINESS_ID_ALPPASS = "ALPPass";

}
