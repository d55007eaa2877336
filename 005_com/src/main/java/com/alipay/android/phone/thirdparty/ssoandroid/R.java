package com.alipay.android.phone.thirdparty.ssoandroid;

public final class R {

    /**
     * Generated with no attributes; the public constructor is its only member.
     */
    public static final class attr {
        public attr() {}
    }

    /**
     * Generated drawable resource IDs. The values must match the packaged resource table, so
     * regenerate them rather than edit.
     */
    public static final class drawable {
        public static final int ic_sso_alipay_account = 486670336;
        public static final int ic_sso_taobao_account = 486670337;
        public static final int sso_button_bg_normal = 486670338;
        public static final int sso_button_text_normal = 486670339;
        public static final int sso_shape_button_normal_dw = 486670340;
        public static final int sso_shape_button_normal_nm = 486670341;
        public static final int sso_shape_circle_head_in = 486670342;
        public static final int sso_shape_circle_head_out = 486670343;

        public drawable() {
        }
    }

    /**
     * Generated view IDs used to find views in the inflated layout. The values must stay in step with
     * the compiled resources.
     */
    public static final class id {
        public static final int iv_account_out = 487063556;
        public static final int rl_header = 487063553;
        public static final int sso_btn_cancel = 487063554;
        public static final int sso_btn_login = 487063560;
        public static final int sso_iv_account = 487063557;
        public static final int sso_tv_nick = 487063558;
        public static final int sso_tv_other_account = 487063561;
        public static final int sso_tv_ssoinfo = 487063559;
        public static final int sso_tv_title = 487063555;
        public static final int ssoconfirm = 487063552;

        public id() {
        }
    }

    /**
     * Generated integer resource ID; the value must match the packaged resource table.
     */
    public static final class integer {
        public static final int sso_version_code = 486932480;

        public integer() {
        }
    }

    /**
     * Generated layout ID; the value must match the packaged resource table.
     */
    public static final class layout {
        public static final int sso_login_confirm = 486735872;

        public layout() {
        }
    }

    /**
     * Generated string resource IDs, resolved through Resources at runtime. A value out of step with
     * the packaged table returns a different string or throws Resources.NotFoundException. Regenerate
     * these with the resources rather than editing the numbers.
     */
    public static final class string {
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

        public string() {
        }
    }

    /**
     * Generated style ID; the value must match the packaged resource table.
     */
    public static final class style {
        public static final int SsoDialog = 486998016;

        public style() {
        }
    }

    /**
     * Generated XML resource IDs; the values must match the packaged resource table.
     */
    public static final class xml {
        public static final int alipay_account_preferences = 486801408;
        public static final int alipay_authenticator = 486801409;
        public static final int taobao_account_preferences = 486801410;
        public static final int taobao_authenticator = 486801411;

        public xml() {
        }
    }
}
