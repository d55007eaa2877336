package com.alipay.android.phone.o2o.o2ocommon;

/**
 * String identifiers, not text. Resolve them with getString or getText. city_oversea_global_portal
 * (…208) sorts below city_oversea_global (…210), so field order is not id order.
 */
public final class R$string {
    public static final int bigimg_save = 1677918209;
    public static final int city_oversea_global = 1677918210;
    public static final int city_oversea_global_portal = 1677918208;
    public static final int city_oversea_necessary = 1677918211;
    public static final int comment_iknow = 1677918212;
    public static final int comment_smile_hi = 1677918213;
    public static final int comment_smile_tip = 1677918214;
    public static final int comment_upload_doing = 1677918215;
    public static final int comment_upload_fail = 1677918216;
    public static final int comment_upload_guide = 1677918217;
    public static final int comment_upload_img = 1677918218;
    public static final int comment_upload_num_limit = 1677918219;
    public static final int filter_ok = 1677918220;
    public static final int filter_reset = 1677918221;
    public static final int loading = 1677918222;
    public static final int shop_lorrezo_protocal = 1677918223;
    public static final int shopdetail_agree = 1677918224;
    public static final int shopdetail_cancel = 1677918225;
    public static final int system_error = 1677918226;
}
