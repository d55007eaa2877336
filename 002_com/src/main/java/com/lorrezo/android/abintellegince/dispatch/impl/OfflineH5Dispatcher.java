package com.lorrezo.android.abintellegince.dispatch.impl;

import com.lorrezo.android.abintellegince.model.PageDispathContext;

/**
 * doProcess does nothing and returns 0, so process records 0 as the dispatch result.
 */
public class OfflineH5Dispatcher extends AbstractDispatcherProcessor {

    @Override
    protected int doProcess(PageDispathContext pageDispathContext) {
        return 0;
    }

}
