/*
 * Callback receiving an IndexResult list, the query string and a first-page flag.
 */
package com.alipay.android.phone.globalsearch.api;

import java.util.List;

public interface ChatQueryer {

	void doQuery(List<IndexResult> result, String query, boolean isFirstPage);

}
