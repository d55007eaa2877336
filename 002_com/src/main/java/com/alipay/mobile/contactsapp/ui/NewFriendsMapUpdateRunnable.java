/*
 * Hands the captured HashMap to NewFriendsActivity.applyExistingAccounts when run. The map is kept
 * by reference, so later changes to it are seen.
 */
package com.alipay.mobile.contactsapp.ui;

import java.util.HashMap;

final class NewFriendsMapUpdateRunnable implements Runnable {
    final HashMap map;
    final NewFriendsActivity activity;

    NewFriendsMapUpdateRunnable(NewFriendsActivity newFriendsActivity, HashMap hashMap) {
        this.activity = newFriendsActivity;
        this.map = hashMap;
    }

    public final void run() {
        NewFriendsActivity.applyExistingAccounts(this.activity, this.map);
    }
}
