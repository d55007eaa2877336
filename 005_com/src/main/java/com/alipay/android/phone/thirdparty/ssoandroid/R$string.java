package com.alipay.android.phone.thirdparty.ssoandroid;

/**
 * Generated string resource IDs, resolved through Resources at runtime. A value out of step with
 * the packaged table returns a different string or throws Resources.NotFoundException. Regenerate
 * these with the resources rather than editing the numbers.
 */
public final class R$string {
    public static final int account_label_alipay = 486866947;
    public static final int account_label_taobao = 486866946;
    public static final int default_account_name = 486866956;
    public static final int main_account_type = 486866945;
    public static final int permission_group_alipay_account = 486866963;
    public static final int permission_group_alipay_account_desc = 486866964;
    public static final int permission_group_taobao_account = 486866957;
    public static final int permission_group_taobao_account_desc = 486866958;
    public static final int permission_update_alipay_account_credentials = 486866967;
    public static final int permission_update_alipay_account_credentials_desc = 486866968;
    public static final int permission_update_taobao_account_credentials = 486866961;
    public static final int permission_update_taobao_account_credentials_desc = 486866962;
    public static final int permission_use_alipay_account_credentials = 486866965;
    public static final int permission_use_alipay_account_credentials_desc = 486866966;
    public static final int permission_use_taobao_account_credentials = 486866959;
    public static final int permission_use_taobao_account_credentials_desc = 486866960;
    public static final int pref_about = 486866948;
    public static final int pref_item1 = 486866949;
    public static final int pref_item2 = 486866952;
    public static final int pref_value1_alipay = 486866951;
    public static final int pref_value1_taobao = 486866950;
    public static final int pref_value2_alipay = 486866954;
    public static final int pref_value2_taobao = 486866953;
    public static final int pref_version = 486866955;
    public static final int sso_version_code_key = 486866944;

    public R$string() {
    }
}
