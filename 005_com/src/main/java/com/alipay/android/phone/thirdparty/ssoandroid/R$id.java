package com.alipay.android.phone.thirdparty.ssoandroid;

/**
 * Generated view IDs used to find views in the inflated layout. The values must stay in step with
 * the compiled resources.
 */
public final class R$id {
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

    public R$id() {
    }
}
