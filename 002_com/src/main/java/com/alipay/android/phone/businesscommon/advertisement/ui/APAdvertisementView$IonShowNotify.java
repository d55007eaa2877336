package com.alipay.android.phone.businesscommon.advertisement.ui;

/**
 * Receives the result from returnShowResult. A failure is reported only when the request had no
 * earlier success.
 */
public interface APAdvertisementView$IonShowNotify {

    /*
     *show a notify when the spaceCode have been showed.
     *@param boolean true:show success.     false:show fail.
     */
    public void onShow(boolean success);
}
