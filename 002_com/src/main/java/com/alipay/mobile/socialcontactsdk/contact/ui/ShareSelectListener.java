/*
 * Share-selection callback for the recent-select page. Once a person is selected, it starts the
 * next operation for this listener's recent session.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.SendNextAction;
import com.alipay.mobile.framework.service.ext.contact.ShareSelectCallback;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

final class ShareSelectListener implements ShareSelectCallback {
	final RecentSelectPageActivity activity;
	final RecentSession session;
	
	ShareSelectListener(RecentSelectPageActivity recentSelectPageActivity,
			RecentSession recentSession) {
	    this.activity = recentSelectPageActivity;
	    this.session = recentSession;
    }

	public final void onPersonSelected(String userId, String userName, Bundle data) {
        // With no next-op callback registered, the selection does nothing. Otherwise the session's
        // type and id pick the target, not the userId passed in, and a PersonSendAction built from
        // this listener carries the session's details.
        NextOpWithActionCallback nextOpCallback = activity.contactService.getNextOpActionCallback();
		if(nextOpCallback != null){
		      final SendNextAction sendAction = new PersonSendAction(this);
		      
      		activity.runNextOperation(session.itemType, session.itemId, nextOpCallback, sendAction);
        }
    }

	public final void onShareCanceled() {
    }
}
