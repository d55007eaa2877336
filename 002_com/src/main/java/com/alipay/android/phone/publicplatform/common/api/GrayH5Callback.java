/*
 * Declares one callback that receives four strings: a global type, a user id, user info and a
 * source.
 */
package com.alipay.android.phone.publicplatform.common.api;

public interface GrayH5Callback {

    void onReceive(String globalType, String userId, String userInfo, String from);
}
