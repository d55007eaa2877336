/*
 * On the UI thread, replaces the shared friends list with one batch of search results and
 * refreshes the adapter. An empty result clears the list, and getMoreFinish(true) ends any pending
 * load-more state.
 */
package com.alipay.android.shareassist.ui;

final class SearchSuggestionUpdateRunnable implements Runnable {
    final SearchSuggestionRequestListener listener;

    SearchSuggestionUpdateRunnable(SearchSuggestionRequestListener searchsuggestionrequestlistener) {
        listener = searchsuggestionrequestlistener;
    }

    public final void run() {
        listener.activity.friends.clear();
        listener.activity.friends.addAll(listener.results);
        listener.activity.adapter.getMoreFinish(true);
        listener.activity.adapter.notifyDataSetChanged();
    }
}
