/*
 * SendNextAction whose confirmSend packs one RecentSession into a Bundle under the keys
 * targetType, targetId, name, icon and groupMemberCount.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.SendNextAction;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

final class RecentSessionSendAction extends SendNextAction {

	final RecentSelectPageActivity parent;
	final RecentSession session;
	
	RecentSessionSendAction(final RecentSelectPageActivity recentSelectPageActivity,
			final RecentSession session) {
	    this.parent = recentSelectPageActivity;
	    this.session = session;
    }

	@Override
	public Bundle confirmSend(boolean attachView) {
		final Bundle bundle = new Bundle();
		// attachView is ignored. targetType is stored as a string built from the session's item
		// type, while the member count stays an int.
		bundle.putString("targetType", "" + this.session.itemType);
		bundle.putString("targetId", this.session.itemId);
		bundle.putString("name", this.session.displayName);
		bundle.putString("icon", this.session.icon);
		bundle.putInt("groupMemberCount", this.session.groupCount);
		return bundle;
	}
}
