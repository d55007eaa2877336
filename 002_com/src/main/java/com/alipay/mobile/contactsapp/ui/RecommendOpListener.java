/*
 * Handles add and ignore actions from recommended-person rows. Add updates the row at once and
 * then opens the add-friend dialog. Ignore starts the same app id that GroupChatClickListener
 * starts, with tUserType "1" and targetAppId "back".
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;

import com.alipay.mobile.contactsapp.adapter.RecommendPersonAdapter.RecommendAdapterOpInterface;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

final class RecommendOpListener implements RecommendAdapterOpInterface {
    final RecommendPersonList list;

    RecommendOpListener(RecommendPersonList recommendPersonList) {
        this.list = recommendPersonList;
    }

    public final void onAddClicked(RecommendPerson person) {
        boolean z = true;
        Bundle bundle = new Bundle();
        bundle.putString("userId", person.userId);
        bundle.putString("loginId", person.account);
        bundle.putString("source", this.list.source);
        bundle.putBoolean("hideTips", true);
        bundle.putBoolean("record_add_status", true);
        bundle.putBoolean("clear_add_status_when_over", z);
        // The row is set to status 0, and the service records a request for this user before the
        // dialog opens, so the list changes without waiting for addFriendCallBack.
        person.status = 0;
        this.list.contactService.mockFriendRequestState(person.userId);
        this.list.adapter.notifyDataSetChanged();
        // The bundle carries the person's userId and account, the list's source and three true
        // flags, and the result goes to the list's addFriendCallBack.
        this.list.contactService.addFriendDialog(bundle, this.list.addFriendCallBack);
    }

    public final void onIgnoreClicked(RecommendPerson person) {
        Bundle bundle = new Bundle();
        bundle.putString("tUserType", "1");
        bundle.putString("targetAppId", "back");
        bundle.putString("tUserId", person.userId);
        bundle.putString("tLoginId", person.account);
        this.list.mApp.getMicroApplicationContext().startApp(this.list.mApp.getAppId(), "20000167", bundle);
    }
}
