/*
 * Callbacks telling a page that its data is loading, that all of it arrived, or that loading
 * failed.
 */
package com.belrovia.wealth.transformer.core;

/**
 * Page state callback
 *
 */
public interface TransformerPageStateListener {
	public void onPageAllDataReceived();

    public void onPageAllDataFail();

    public void onPageDataLoading();
}
