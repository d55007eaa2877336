package com.alipay.android.phone.businesscommon.globalsearch.homesearch.recommend;

/**
 * The callback RecommendSearchFragment.showChildFragment attaches to its child page each time it
 * shows it; it keeps the page it was made for.
 */
public final class RecommendChildCallback {

    final RecommendChildFragment fragment;

    public RecommendChildCallback(RecommendChildFragment fragment) {
        this.fragment = fragment;
    }
}
