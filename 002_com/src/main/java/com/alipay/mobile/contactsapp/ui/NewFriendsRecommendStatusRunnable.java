/*
 * Applies an add-friend status to the matching row of the new-friends list on the UI thread, then
 * refreshes the adapter. It scans the adapter's items for the first one with the given userId,
 * treating type 1 items as RecommendPerson and type 0 items as RecommendationFriend. A matched
 * person gets the status and failure text. A matched friend changes only when the status is 2.
 */
package com.alipay.mobile.contactsapp.ui;

import android.text.TextUtils;

import com.alipay.mobile.contactsapp.adapter.NewFriendsAdapter;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.EnableRecommendedInterface;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;

import java.util.Iterator;

final class NewFriendsRecommendStatusRunnable implements Runnable {
    final int status;
    final String userId;
    final String failDesc;
    final NewFriendsRecommendCallBack outer;

    NewFriendsRecommendStatusRunnable(NewFriendsRecommendCallBack newFriendsRecommendCallBack, String userId, int i,
                                      String failDesc) {
        this.outer = newFriendsRecommendCallBack;
        this.userId = userId;
        this.status = i;
        this.failDesc = failDesc;
    }

    public final void run() {
        RecommendationFriend recommendationFriend = null;
        NewFriendsAdapter adapter = this.outer.activity.adapter;
        String userId = this.userId;
        int status = this.status;
        String failDesc = this.failDesc;
        // The loop stops at the first match of either kind, so at most one of recommendPerson and
        // recommendationFriend is set. Items of any other type are skipped, and TextUtils.equals
        // makes a null userId match only a null id.
        Iterator<EnableRecommendedInterface> it = adapter.items.iterator();
        RecommendPerson recommendPerson = null;
        // Find the first list entry belonging to this user
        while (it.hasNext()) {
            EnableRecommendedInterface enableRecommendedInterface = it.next();
            int recommendedType = enableRecommendedInterface.getRecommendedType();
            if (recommendedType == 1) {
                RecommendPerson candidatePerson = (RecommendPerson) enableRecommendedInterface;
                if (TextUtils.equals(userId, candidatePerson.userId)) {
                    recommendPerson = candidatePerson;
                    break;
                }
            } else if (recommendedType == 0) {
                RecommendationFriend candidateFriend = (RecommendationFriend) enableRecommendedInterface;
                if (TextUtils.equals(userId, candidateFriend.userId)) {
                    recommendationFriend = candidateFriend;
                    break;
                }
            }
        }
        if (recommendPerson != null) {
            recommendPerson.status = status;
            recommendPerson.requestFailDesc = failDesc;
        }
        // Status 2 sets friendStatus to 1, and other statuses leave a matched friend unchanged.
        // The adapter is notified even when no item matched.
        if (recommendationFriend != null && status == 2) {
            recommendationFriend.friendStatus = 1;
        }
        adapter.notifyDataSetChanged();
    }
}
