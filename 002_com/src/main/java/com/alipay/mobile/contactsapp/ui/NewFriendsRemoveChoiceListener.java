/*
 * Removes a recommended person from the screen at once, then deletes that person in storage on the
 * executor.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.ItemChoiceSelectListener;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

final class NewFriendsRemoveChoiceListener implements ItemChoiceSelectListener {
    final RecommendPerson person;
    final NewFriendsActivity activity;

    NewFriendsRemoveChoiceListener(NewFriendsActivity newFriendsActivity, RecommendPerson recommendPerson) {
        this.activity = newFriendsActivity;
        this.person = recommendPerson;
    }

    /**
     * The chosen index is ignored. The in-memory list and the adapter are updated first, so the
     * row disappears before NewFriendsRemoveRunnable finishes the storage removal.
     */
    public final void onItemClick(int index) {
        this.activity.allRecommendPersons.remove(this.person);
        this.activity.adapter.removeRecommendPerson(this.person);
        this.activity.adapter.notifyDataSetChanged();
        this.activity.getExecutor().execute(new NewFriendsRemoveRunnable(this));
    }
}
