/*
 * Adds nickname and payment-opened flag to the result fields inherited from ResultBean.
 */
package com.alipay.mobile.framework.service.ext.security.bean;

public class NicknameResultBean extends ResultBean {
    /** 用户昵称（要理解：和LogInfo等是一起的，包含status为SUCCESS、INTERACTIVE或者FAILED） */
    private String  nickname;
    /** 用户是否开通支付（要理解：只有在登录成功的情况下才有值） */
    private boolean isOpen;

    /** 用户是否开通支付宝支付 */
    public boolean getIsOpen() {
        return isOpen;
    }

    /** 用户昵称 */
    public String getNickname() {
        return nickname;
    }

    /**
     * Stores the flag as given; nothing here checks the result status.
     */
    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
