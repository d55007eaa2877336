/*
 * Parses one page of the friends reply off the UI thread and hands the parsed entries to the UI
 * thread to be appended. It writes the activity's paging cursor, total and hasMore directly. On
 * success, on a parse error and on a request error alike, it posts a FriendListUpdateRunnable to
 * the list view. A new listener is made for each request, so each one holds only its own page.
 */
package com.alipay.android.shareassist.ui;

import com.alipay.android.shareassist.api.WeiboApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class FriendListRequestListener implements
                                     WeiboApi.RequestListener {
    final WeiboFrindListActivity activity;
    /** Filled on the request thread; FriendListUpdateRunnable adds it to the list on the UI thread. */
    final List users = new ArrayList();

    FriendListRequestListener(WeiboFrindListActivity weiboFriendListActivity) {
        activity = weiboFriendListActivity;
    }

    /**
     * Errors add no friends, but the adapter is still refreshed so the loading-more state ends.
     */
    public void onError(Exception exception) {
        activity.listView.post(new FriendListUpdateRunnable(this));
    }

    public void onComplete(String response) {
        JSONObject rootObject;
        try {
            rootObject = new JSONObject(response);
            JSONArray usersJsonArray = rootObject.optJSONArray("users");
            // next_cursor drives paging: a value of 0 sets hasMore to false so the adapter stops
            // asking for more, while 20 keeps it true and the next loadFriends sends cursor 20.
            activity.nextCursor = Integer.parseInt(rootObject
                .getString("next_cursor"));
            activity.totalNumber = Integer.parseInt(rootObject
                .getString("total_number"));
            activity.hasMore = activity.nextCursor > 0;
            new StringBuilder().append(activity.nextCursor).append(":")
                .append(activity.totalNumber);
            // If a JSONException stops this loop partway, the entries added so far are kept and
            // still posted.
            for (int i = 0; i < usersJsonArray.length(); i++) {
                JSONObject item = usersJsonArray.getJSONObject(i);

                ItemClickListener clickListener = new ItemClickListener(
                    activity, (byte) 0);
                // optString gives an empty string for a missing field instead of throwing.
                clickListener.name = item.optString("screen_name");
                clickListener.avatarUrl = item
                    .optString("avatar_large");
                users.add(clickListener);
            }
        } catch (JSONException e) {
        }
        activity.listView.post(new FriendListUpdateRunnable(this));

    }
}
