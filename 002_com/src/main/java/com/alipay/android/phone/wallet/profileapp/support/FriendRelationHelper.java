package com.alipay.android.phone.wallet.profileapp.support;

/**
 * Local follow-up once the server has dropped a friend relation.
 */
public class FriendRelationHelper {

    /**
     * The relation is already gone on the server: the contact's local session, messages, account
     * and settings are removed the same way the profile page does it.
     */
    public static void onFriendDeleted(String userId) {
        ProfileInfoHelper.deleteContactData(userId);
    }
}
