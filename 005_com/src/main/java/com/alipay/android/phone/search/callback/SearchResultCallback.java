package com.alipay.android.phone.search.callback;

/**
 * What a search screen hands its results to; the screen only holds it (setSearchCallback).
 */
public interface SearchResultCallback {
}
