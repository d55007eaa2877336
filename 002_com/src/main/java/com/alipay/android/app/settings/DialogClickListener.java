/*
 * Handles a button press on a dialog built by the settings adapter. It first clears the user
 * feedback tag to an empty string, then gives the button's action back to the adapter to dispatch.
 */
package com.alipay.android.app.settings;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.statistic.userfeedback.UserFeedBackUtil;

final class DialogClickListener implements OnClickListener{

	final FlybirdActionType actionType;
	final FlybirdLocalViewActivityAdapter adapter;

	DialogClickListener(
			FlybirdLocalViewActivityAdapter flybirdLocalViewActivityAdapter,
			FlybirdActionType flybirdActionType) {
		adapter = flybirdLocalViewActivityAdapter;
		actionType = flybirdActionType;
	}

	public void onClick(DialogInterface dialog, int which) {
		UserFeedBackUtil.getInstance().setUserFeedBackTag("");
		// A button with a null action type only clears the tag and dispatches nothing.
		if (actionType != null) {
			adapter.dispatchAction(actionType);
		}
	}
}
