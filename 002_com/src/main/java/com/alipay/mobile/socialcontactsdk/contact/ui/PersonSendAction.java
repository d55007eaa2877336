/*
 * SendNextAction whose confirmSend packs the ShareSelectListener's recent session into a Bundle:
 * the type as a string, the id, display name, icon and group member count.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.SendNextAction;

final class PersonSendAction extends SendNextAction {
	final ShareSelectListener parent;

	PersonSendAction(ShareSelectListener shareSelectListener) {
	    this.parent = shareSelectListener;
    }

	@Override
	public Bundle confirmSend(boolean attachView) {
		Bundle bundle = new Bundle();
		// The attachView flag is ignored. The item type is stored as a string, while the member
		// count stays an int.
		bundle.putString("targetType", ""+this.parent.session.itemType);
		bundle.putString("targetId", this.parent.session.itemId);
		bundle.putString("name", this.parent.session.displayName);
		bundle.putString("icon", this.parent.session.icon);
		bundle.putInt("groupMemberCount", this.parent.session.groupCount);
		return bundle;
	}
}
