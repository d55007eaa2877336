package com.alipay.mobile.commonui.widget;

/**
 * Receives the selected share type bit from the share grid.
 */
public interface APShareSelectDialog$OnShareSelectListener {
    /**
     * Called when select a share type
     */
    public void onSelect(int type);
}
