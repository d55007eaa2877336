/*
 * Holds four fixed web addresses as public string constants in a final class that has no methods
 * or state.
 */
package com.ali.user.mobile;

public final class AliuserConstants$Protocol {
    public static final String ALIPAY = "https://render.pay-service.example/p/f/fd-iztow1fi/index.html";
    /**
     * The webview options value is percent-encoded, so its inner key=value pairs stay within one
     * query parameter.
     */
    public static final String PROBLEMS = "https://csmobile.pay-service.example/router.htm?scene=app_authcenter&__webview_options__=showTitleBar%3DYES%26showToolBar%3DNO%26showOptionMenu%3DNO";
    public static final String REGISTER_SUCCESS = "https://ds.pay-service.example/help/icon.htm";
    public static final String TAOBAO = "https://tms.cdn-service.example/go/chn/member/agreement.php";
}
