package com.alipay.android.shareassist.ui;

import com.alipay.android.shareassist.api.WeiboApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SearchSuggestionRequestListener implements
                                            WeiboApi.RequestListener {
    final WeiboFrindListActivity activity;

    SearchSuggestionRequestListener(WeiboFrindListActivity weiboFrindListActivity) {
        activity = weiboFrindListActivity;
    }

    public void onError(Exception exception) {
        activity.dialogHelper.dismissProgressDialog();
    }

    /**
     * Search results replace the friend list entirely. hasMore is cleared so scrolling does not
     * append friend pages to them.
     */
    public void onComplete(String response) {
        JSONArray rootObject;
        activity.dialogHelper.dismissProgressDialog();
        activity.friends.clear();
        activity.hasMore = false;
        try {
            rootObject = new JSONArray(response);
            for (int i = 0; i < rootObject.length(); i++) {
                JSONObject item = rootObject.getJSONObject(i);
                ItemClickListener clickListener = new ItemClickListener(
                    activity, (byte) 0);
                clickListener.name = item.optString("nickname");
                // Suggestions carry only a nickname, so no avatar URL is kept.
                clickListener.avatarUrl = null;
                activity.friends.add(clickListener);
            }
        } catch (JSONException e) {
        }
        activity.listView.post(new SearchSuggestionUpdateRunnable(this));

    }
}
