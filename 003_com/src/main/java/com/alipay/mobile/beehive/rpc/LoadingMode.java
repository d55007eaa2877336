package com.alipay.mobile.beehive.rpc;

/**
 * How an RPC run shows that it is loading.
 */
public enum LoadingMode {
    /** nothing is shown while loading; errors and warnings are still shown as configured */
    SILENT,
    /** nothing is shown at all: no loading, no error or warning */
    UNAWARE,
    /** the loading shows in the title bar */
    TITLEBAR_LOADING,
    /** a progress dialog; cancelling it cancels the run */
    CANCELABLE_LOADING,
    /** a progress dialog that can't be cancelled */
    BLOCK_LOADING,
    /** a progress dialog; cancelling it cancels the run and closes the page */
    CANCELABLE_EXIT_LOADING
}
