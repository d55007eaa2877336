package com.lorrezo.android.abintellegince.dispatch;

import com.lorrezo.android.abintellegince.model.PageDispathContext;

/**
 * Opens the page a dispatch context names in one way (native page, H5 page, scheme).
 */
public interface DispatchProcessor {

    /** The result code of the dispatch: 200 when the page was opened, 404 when it could not be. */
    int process(PageDispathContext pageDispathContext);
}
