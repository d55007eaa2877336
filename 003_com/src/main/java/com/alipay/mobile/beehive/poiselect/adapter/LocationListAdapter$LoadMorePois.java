package com.alipay.mobile.beehive.poiselect.adapter;

import com.alipay.android.hackbyte.ClassVerifier;

public interface LocationListAdapter$LoadMorePois {
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    /**
     * onAutoLoadMore calls this and then ends the adapter's loading state as soon as it returns.
     */
    void onLoadMorePois();
}
