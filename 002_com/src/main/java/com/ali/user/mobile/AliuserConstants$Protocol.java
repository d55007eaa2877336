/*
 * Holds three agreement pages as absolute https URL strings. The class opens nothing, so any
 * loading happens in callers.
 */
package com.ali.user.mobile;

public final class AliuserConstants$Protocol {
    /**
     * taobao 用户协议
     */
    public static final String TAOBAO = "https://tms.alicdn.com/go/chn/member/agreement.php";

    /**
     * ant用户协议
     */
    public static final String ANT = "https://render.alipay.com/p/f/fd-iztnkm19/index.html";

    /**
     * alipay用户协议
     */
    public static final String ALIPAY = "https://render.alipay.com/p/f/fd-iztow1fi/index.html";

}
