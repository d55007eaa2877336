package com.alipay.android.phone.falcon.manager.ui;

/**
 * the negative button listener of {@link APNormalPopDialog}.
 *
 */
public interface APNormalPopDialog$OnClickNegativeListener {
    
    /**
     * do the job while clicking the negative button on the dialog.
     *
     */
    void onClick();
}
