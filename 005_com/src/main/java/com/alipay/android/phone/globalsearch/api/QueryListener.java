package com.alipay.android.phone.globalsearch.api;

import java.util.List;

/**
 * 特定查询回调
 */
public interface QueryListener {
	
	/**
	 * Implementers must supply all four overloads, including the deprecated ones.
	 */
	void doQuery(List<IndexResult> result, String query);

	public void doQuery(IndexResult result, String query);

	@Deprecated
	public void doQuery(List<IndexResult> result);

	@Deprecated
	public void doQuery(IndexResult result);
    
}
