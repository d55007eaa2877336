/*
 * Routes choose-bar events to the activity. Tapping a friend in the bar removes that friend from
 * the selection and then prepares the session. Search text changes go to the activity's static
 * search handler along with the activity.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.ChooseBarViewHolder;

final class ChooseBarListener implements ChooseBarViewHolder.ChooseBarEventListener {


    final  ContactRelationActivity activity;

    ChooseBarListener(ContactRelationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFriendSelected(FriendsChooseWidget.FriendInfo friendInfo) {
        // The removal comes before prepareSession, so the session is built from the reduced
        // selection.
        activity.removeFriend(friendInfo);
        activity.prepareSession();
    }

    @Override
    public final void onSearchTextChanged(String searchKey) {
        ContactRelationActivity.onSearchTextChanged(activity, searchKey);
    }
}
