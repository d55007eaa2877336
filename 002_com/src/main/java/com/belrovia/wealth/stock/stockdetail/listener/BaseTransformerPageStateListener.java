/*
 * Leaves the loading, all-received and all-failed page callbacks empty, so subclasses override
 * only the page states they react to.
 */
package com.belrovia.wealth.stock.stockdetail.listener;

import com.belrovia.wealth.transformer.core.TransformerPageStateListener;

public class BaseTransformerPageStateListener implements TransformerPageStateListener {
    @Override
    public void onPageDataLoading() {

    }

    @Override
    public void onPageAllDataReceived() {

    }

    @Override
    public void onPageAllDataFail() {

    }
}
