package com.alipay.mobile.commonbiz.permissions;

/**
 * 权限点击引导交互
 */
public interface PermissionGuideListener {

    /**
     * 点击确认按钮
     */
    public static final int CONFIRM_BUTTON_CLICK = 1;

    /**
     * 点击取消按钮
     */
    public static final int CANCEL_BUTTON_CLICK = 2;
    /**
     * 未知错误
     */
    public static final int UNKNOWN_ERROR = 3;

    /**
     * 按钮点击
     *
     * @param buttonType {@link #CANCEL_BUTTON_CLICK}, {@link #CONFIRM_BUTTON_CLICK}
     */
    public void onClickButton(int buttonType);
}
