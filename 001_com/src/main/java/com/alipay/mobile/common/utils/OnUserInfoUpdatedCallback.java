package com.alipay.mobile.common.utils;

/**
 * Hears how AccountSettingManagerUtil.updateUserInfo ended: beforeUpdateUserInfo just before the
 * fetched settings are saved into the user's info, then onUserInfoUpdated with the server's
 * message (may be null) and a result code, AccountSettingManagerUtil.SUCCESS, ERROR or NETWORK.
 */
public interface OnUserInfoUpdatedCallback {

    void beforeUpdateUserInfo();

    void onUserInfoUpdated(String message, int resultCode);
}
