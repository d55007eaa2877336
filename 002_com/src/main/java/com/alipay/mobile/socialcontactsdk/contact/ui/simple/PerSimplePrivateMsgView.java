/*
 * Simple profile popup for private messages, with report and blacklist buttons. initResources
 * marks the user's own profile, sets default button labels and starts PrivateMsgLoadTask.
 * refreshPrivateMsgView later applies the loaded account and picks the right-hand label from
 * account.blacked.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class PerSimplePrivateMsgView extends PerSimpleBaseView {
	public PerSimplePrivateMsgView(Activity activity, Bundle bundle,View parentView) {
		super(activity, bundle, parentView);
	}

	static void refreshPrivateMsgView(PerSimplePrivateMsgView view, ContactAccount account) {
		if (view.activity != null && !view.activity.isFinishing()) {
			view.simpleView.refreshView(account);
			// On the user's own profile the empty area is shown; for others, the right-hand label
			// switches between cancel and add depending on blacked.
			if (view.isSelf) {
				view.simpleView.empty.setVisibility(View.VISIBLE);
			} else {
				view.simpleView.empty.setVisibility(View.GONE);
				if (account.blacked) {
					view.simpleView.setOperation(view.activity.getString(R.string.report), view.activity.getString(R.string.cancel_blacklist));
				} else {
					view.simpleView.setOperation(view.activity.getString(R.string.report), view.activity.getString(R.string.add_to_blacklist));
				}
			}
		}
	}

	@Override
	public final boolean parseArguments() {
		// No arguments are needed, so parsing always succeeds.
		return true;
	}
	@Override
	public final void initResources() {
		if (userInfo != null && !TextUtils.isEmpty(userId) && userId.equals(userInfo.getUserId())) {
			isSelf = true;
		}
		simpleView.setOperation(activity.getString(R.string.report), activity.getString(R.string.add_to_blacklist));
		
		if (initKey.equals(initKey)) {
			BackgroundExecutor.execute(new PrivateMsgLoadTask(this));
		}
	}
	@Override
	public final void onSimpleAction(int type, String content) {
		// Types 3 and 4 only dismiss; every other type first goes to the callback if one is set.
		if (3 == type || 4 == type) {
			dismissPopup();
		} else {
			if (pickerCallback != null) {
                pickerCallback.onProfileSimpleClick(type, content);
            }
			dismissPopup();
		}
	}
}
