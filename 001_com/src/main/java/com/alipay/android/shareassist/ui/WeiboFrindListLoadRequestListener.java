/*
 * Handles a full reload of the friend list. The JSON array reply becomes users named by nickname,
 * with no avatars, and WeiboFrindListLoadUpdater then replaces the activity's list on the UI
 * thread. The progress dialog is dismissed on either outcome.
 */
package com.alipay.android.shareassist.ui;

import com.alipay.android.shareassist.api.WeiboApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class WeiboFrindListLoadRequestListener implements WeiboApi.RequestListener {
	final WeiboFrindListActivity activity;
	/** Filled on the request thread; WeiboFrindListLoadUpdater puts it in the list on the UI thread. */
	final List received = new ArrayList();

	WeiboFrindListLoadRequestListener(WeiboFrindListActivity activity) {
		this.activity = activity;
	}

	public final void onError(final Exception e) {
		activity.dialogHelper.dismissProgressDialog();
	}

	public final void onSuccess(String result) {
		activity.dialogHelper.dismissProgressDialog();

		// A reload yields one complete array, so paging is switched off. A parse failure still
		// posts the users read up to that point.
		activity.hasMore = false;
		try {
			JSONArray users = new JSONArray(result);
			for (int i = 0; i < users.length(); i++) {
				JSONObject userObj = users.getJSONObject(i);
				WeiboFrindListUser user = new WeiboFrindListUser(activity);
				user.name = userObj.optString("nickname");
				user.avatarUrl = null;
				received.add(user);
			}
		} catch (JSONException e) {
		}
		activity.friendListView.post(new WeiboFrindListLoadUpdater(this));
	}
}
