/*
 * Holds one string marker, toForgetPwd, and no behaviour.
 */
package com.ali.user.mobile;

public final class AliuserConstants$LoginTargetBiz {
    /**
     * 忘记密码的跳转分流前置传递的参数，标记为进入忘记密码流程
     */
    public static final String TO_FORGET_PWD = "toForgetPwd";
}
