package com.alipay.mobile.bill.home.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The bill app's selection service: opens the page where the user picks bills, and tells the
 * handler what was picked. The page's request bundle takes the keys below, as the js plugin
 * billApp.chooseBill passes them on from the page's parameters.
 */
public abstract class BillSelectionService extends ExternalService {

    /** How many bills may be picked (long). */
    public static final String PARAM_COUNT_KEY = "count";

    /** The scene the selection is made for (String). */
    public static final String PARAM_SCENE_CODE_KEY = "sceneCode";

    /** Start of the time range the bills are listed from (long). */
    public static final String PARAM_START_TIME_KEY = "startTime";

    /** End of that time range (long). */
    public static final String PARAM_END_TIME_KEY = "endTime";

    /** Further parameters of the caller, passed on as they came (String). */
    public static final String PARAM_PARAMS_KEY = "params";

    /** The key of the BillSelectionResult in the bundle given to the handler. */
    public static final String RESULT_KEY = "result";

    /**
     * Opens the selection page with the request in bundle; handler is told once the page is done.
     */
    public abstract void openSelectPage(Bundle bundle, BillSelectionHandler handler);
}
