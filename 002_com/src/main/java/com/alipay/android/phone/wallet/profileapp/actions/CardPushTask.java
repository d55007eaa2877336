/*
 * Applies a pushed card list to the profile feed according to its type. Type "1" posts the list
 * with action 3 when the push targets the shown user. Types "2" and "3" post it with actions 4 and
 * 5 when currentUserId differs from the activity tag. Any other type, or a failed check, does
 * nothing.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.text.TextUtils;

import java.util.List;

public final class CardPushTask implements Runnable {
    final String currentUserId;
    final ProfileListController owner;
    final List payload;
    final String targetUserId;
    final String type;

    public CardPushTask(ProfileListController profileListController, String str, String str2, List list, String str3) {
        this.owner = profileListController;
        this.type = str;
        this.targetUserId = str2;
        this.payload = list;
        this.currentUserId = str3;
    }

    public final void run() {
        // Type "1" is compared with the profile user id, while types "2" and "3" are compared with
        // the activity tag.
        if ("1".equals(this.type) && TextUtils.equals(this.owner.activity.userId, this.targetUserId)) {
            ProfileListController.postLoadedCardList(this.owner, 3, this.payload);
        } else if ("2".equals(this.type) && !TextUtils.equals(this.currentUserId, this.owner.activity.activityTag)) {
            ProfileListController.postLoadedCardList(this.owner, 4, this.payload);
        } else if ("3".equals(this.type) && !TextUtils.equals(this.currentUserId, this.owner.activity.activityTag)) {
            ProfileListController.postLoadedCardList(this.owner, 5, this.payload);
        }
    }
}
