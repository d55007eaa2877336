package com.alipay.mobile.commonui.widget;

/**
 * Share type selection listener
 */
public interface APShareSelectDialog$OnAlertShareSelectListener {
    /**
     * Called when select a share type
     *
     * @param alert true if need alert otherwise false
     */
    public void onSelect(int type, boolean alert);
}
