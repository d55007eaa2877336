/*
 * Runnable that fills the no-friend fragment according to the local friend count. With a count
 * above zero it sets the view-more texts and a start-app scheme. At zero or below it sets the
 * add-friend texts and the same scheme with actionType=actionTypeMainPage added. The scheme is
 * stored under the button's action_tag, where ActionLinkClickListener reads it on click.
 */
package com.alipay.android.phone.businesscommon.globalsearch.recommend.view;

import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;

public final class NoFriendTextTask implements Runnable {

    final NoFriendFragment fragment;
    
    public NoFriendTextTask(NoFriendFragment friendFrag) {
    	this.fragment = friendFrag;
    }

    @Override
    public final void run() {
        if (SearchConfig.getLocalSearchService().getFriendNumber() > 0) {
            int descTextId = StringIds.view_more_friends;
            int buttonTextId = StringIds.view_your_friend;
            String scheme = "alipays://platformapi/startapp?appId=20000166";
            update(descTextId, buttonTextId, scheme);
        } else {
            int descTextId = StringIds.add_friend;
            int buttonTextId = StringIds.add_friend_from_contact;
            String scheme = "alipays://platformapi/startapp?appId=20000166&actionType=actionTypeMainPage";
            update(descTextId, buttonTextId, scheme);
        }
    }

    /**
     * Unlike the other tasks, this one has no activity check, so the fragment's views must already
     * be bound.
     */
    private void update(int descTextId, int buttonTextId, String scheme) {
    	fragment.descView.setText(descTextId);
    	fragment.buttonView.setText(buttonTextId);
    	fragment.buttonView.setTag(ViewIds.action_tag, scheme);
    }
}
