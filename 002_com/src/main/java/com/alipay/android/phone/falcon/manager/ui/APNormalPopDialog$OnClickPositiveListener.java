package com.alipay.android.phone.falcon.manager.ui;

/**
 * the positive button listener of {@link APNormalPopDialog}.
 *
 */
public interface APNormalPopDialog$OnClickPositiveListener {
    
    /**
     * do the job while clicking the positive button on the dialog.
     *
     */
    void onClick();
}
