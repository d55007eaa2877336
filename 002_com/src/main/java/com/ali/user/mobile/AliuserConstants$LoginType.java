/*
 * Defines login-route labels alipay and taobao, plus three face-login labels prefixed BIS_.
 */
package com.ali.user.mobile;

public final class AliuserConstants$LoginType {
    /**
     * 标记当前的登陆路由方式:支付宝登陆
     */
    public static final String ALIPAY = "alipay";

    /**
     * 标记当前的登陆路由方式:淘宝登陆
     */
    public static final String TAOBAO = "taobao";

    public static final String PASSWORD_PAGE_FACELOGIN 		=   "BIS_PASSWORD_PAGE_FACELOGIN";
    public static final String FACERECOMMEND_PAGE_FACELOGIN =   "BIS_FACERECOMMEND_PAGE_FACELOGIN";
    /**
     * Its text reads PASSWORDPROBLEM_ALERT, not PROBLEM_PAGE, so match on the value.
     */
    public static final String PROBLEM_PAGE_FACELOGIN 		=   "BIS_PASSWORDPROBLEM_ALERT_FACELOGIN";
    
}
