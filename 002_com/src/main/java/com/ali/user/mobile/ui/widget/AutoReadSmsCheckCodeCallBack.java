package com.ali.user.mobile.ui.widget;

/**
 * Told the check code read from an incoming SMS.
 */
public interface AutoReadSmsCheckCodeCallBack {

    void OnAutoReadSms(String checkCode);
}
