package com.alipay.mobile.beehive.rpc;

/**
 * What an RPC run shows (loading, network errors, warnings, flow tips) and how it caches.
 */
public class RpcRunConfig {
    public LoadingMode loadingMode = LoadingMode.CANCELABLE_LOADING;
    /** text of the progress dialog; empty or null for the default */
    public String loadingText;
    /** on a network error, show it (a flow tip over the page when showFlowTipOnEmpty, else a toast) */
    public boolean showNetError = true;
    /** on a failed result, show the result's text */
    public boolean showWarn = true;
    /** show errors as a flow tip in place of the page content */
    public boolean showFlowTipOnEmpty = false;
    /** the view that holds the flow tip; 0 for the activity's content */
    public int flowTipHolderViewId;
    /** hide the page content while the run is going on */
    public boolean autoHideContentOnRun = true;
    /** whether the page already shows content ("content_exist" / "content_not_exist") */
    public String contentMode;
    /** how an exception is shown over existing content */
    public String exceptionMode;
    public CacheMode cacheMode = CacheMode.NONE;
    public String cacheKey;
    /** the class the cached result is read back as */
    public Class<?> cacheType;
    public BaseRpcResultProcessor baseRpcResultProcessor;

    /**
     * A run with a cancelable loading dialog, network errors and warnings shown, and a flow tip on
     * an empty page.
     */
    public static RpcRunConfig createFullGetConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.CANCELABLE_LOADING;
        config.showNetError = true;
        config.showWarn = true;
        config.showFlowTipOnEmpty = true;
        return config;
    }

    /**
     * The full-get run that first hands over the result cached under cacheKey.
     */
    public static RpcRunConfig createFullGetConfig(String cacheKey, Class<?> cacheType) {
        RpcRunConfig config = createFullGetConfig();
        config.cacheMode = CacheMode.CACHE_AND_RPC;
        config.cacheKey = cacheKey;
        config.cacheType = cacheType;
        return config;
    }

    /**
     * A run that shows nothing.
     */
    public static RpcRunConfig createBackgroundConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.UNAWARE;
        config.showNetError = false;
        config.showWarn = false;
        config.showFlowTipOnEmpty = false;
        return config;
    }
}
