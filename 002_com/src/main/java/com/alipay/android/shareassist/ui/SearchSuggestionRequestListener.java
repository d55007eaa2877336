/*
 * Turns a search-suggestion reply, a JSON array of users, into list entries and posts them to the
 * UI thread, where they replace the whole friends list. Search results come as a single batch, so
 * hasMore is cleared before parsing to stop the adapter from paging. Both outcomes first dismiss
 * the activity's progress dialog.
 */
package com.alipay.android.shareassist.ui;

import com.alipay.android.shareassist.api.WeiboApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class SearchSuggestionRequestListener implements
                                            WeiboApi.RequestListener {
    final WeiboFrindListActivity activity;
    /** Filled on the request thread; SearchSuggestionUpdateRunnable puts it in the list on the UI thread. */
    final List results = new ArrayList();

    SearchSuggestionRequestListener(WeiboFrindListActivity weiboFrindListActivity) {
        activity = weiboFrindListActivity;
    }

    /**
     * On error nothing is posted, so the list keeps its current entries.
     */
    public void onError(Exception exception) {
        activity.dialogHelper.dismissProgressDialog();
    }

    public void onComplete(String response) {
        JSONArray rootObject;
        activity.dialogHelper.dismissProgressDialog();
        activity.hasMore = false;
        try {
            rootObject = new JSONArray(response);
            for (int i = 0; i < rootObject.length(); i++) {
                JSONObject item = rootObject.getJSONObject(i);
                ItemClickListener clickListener = new ItemClickListener(
                    activity, (byte) 0);
                clickListener.name = item.optString("nickname");
                // Suggestions carry no avatar, and rows hide avatars anyway.
                clickListener.avatarUrl = null;
                results.add(clickListener);
            }
        } catch (JSONException e) {
        }
        activity.listView.post(new SearchSuggestionUpdateRunnable(this));

    }
}
