/*
 * Handles one page of friends. The reply object gives next_cursor, the total_number value stored
 * as pageIndex, and a users array mapped to screen names and large avatar URLs.
 * WeiboFrindListPageUpdater appends the received users on the UI thread, and onError posts it too,
 * with an empty list.
 */
package com.alipay.android.shareassist.ui;

import com.alipay.android.shareassist.api.WeiboApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class WeiboFrindListPageRequestListener implements WeiboApi.RequestListener {
	final WeiboFrindListActivity activity;
	/** Filled on the request thread; WeiboFrindListPageUpdater adds it to the list on the UI thread. */
	final List received = new ArrayList();

	WeiboFrindListPageRequestListener(WeiboFrindListActivity activity) {
		this.activity = activity;
	}

	public final void onError(final Exception e) {
		activity.friendListView.post(new WeiboFrindListPageUpdater(this));
	}

	public final void onSuccess(String result) {
		try {
			JSONObject res = new JSONObject(result);
			JSONArray users = res.optJSONArray("users");
			activity.cursor = Integer.parseInt(res.getString("next_cursor"));
			activity.pageIndex = Integer.parseInt(res.getString("total_number"));

			// A next cursor of 0 or less marks the last page. For example, next_cursor "40" keeps
			// paging on, while "0" stops it.
			activity.hasMore = activity.cursor > 0;
			new StringBuilder().append(activity.cursor).append(":").append(activity.pageIndex);

			for (int i = 0; i < users.length(); i++) {
				JSONObject userObj = users.getJSONObject(i);
				WeiboFrindListUser user = new WeiboFrindListUser(activity);
				user.name = userObj.optString("screen_name");
				user.avatarUrl = userObj.optString("avatar_large");
				received.add(user);
			}
		} catch (JSONException e) {
		}

		activity.friendListView.post(new WeiboFrindListPageUpdater(this));
	}
}
