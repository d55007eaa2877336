package com.alipay.android.shareassist.ui;

final class SearchSuggestionUpdateRunnable implements Runnable {
    final SearchSuggestionRequestListener listener;

    SearchSuggestionUpdateRunnable(SearchSuggestionRequestListener searchsuggestionrequestlistener) {
        listener = searchsuggestionrequestlistener;
    }

    /**
     * Same UI-thread refresh as the friend list, applied to search results.
     */
    public final void run() {
        listener.activity.adapter.getMoreFinish(true);
        listener.activity.adapter.notifyDataSetChanged();
    }
}
