package com.alipay.mobile.framework.service.common;

import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.framework.service.CommonService;

/**
 * Opens the page or application that a scheme Uri names.
 */
public abstract class SchemeService extends CommonService {

    /**
     * When set (by the "SchemeService_SkipAuth" switch), schemes open without the caller check.
     */
    public static boolean allSkipAuth = false;

    /**
     * Takes a scheme that a registered handler may claim before the service routes it.
     */
    public interface SchemeHandler {
        /**
         * Whether this handler takes the scheme (the Uri as a string).
         */
        boolean canHandle(String scheme);

        /**
         * Handlers of a higher priority are asked first.
         */
        int getPriority();

        /**
         * Handles the Uri; true when it was handled.
         */
        boolean handle(Uri uri);
    }

    /**
     * Routes the Uri; 0 when it was handled, another code when not.
     */
    public abstract int process(Uri uri);

    /**
     * Routes the Uri; supportMultipleProcess lets it start a page in another process.
     */
    public abstract int process(Uri uri, boolean supportMultipleProcess);

    /**
     * Routes the Uri as started from the application of this id.
     */
    public abstract int process(Uri uri, String sourceAppId);

    public abstract boolean isSupportScheme(Uri uri);

    /**
     * The id of the application the Uri starts.
     */
    public abstract String getAppId(Uri uri);

    public abstract void registerSchemeHandler(SchemeHandler handler);

    /**
     * The Uri's query parameters as a Bundle.
     */
    public abstract Bundle getParams(Uri uri);

    /**
     * The source tag of the last scheme processed.
     */
    public abstract String getLastTagId();

    /**
     * Keeps a parameter of the scheme for the pages it opens.
     */
    public abstract void saveSchemeParam(String key, String value);

    public abstract String getSchemeParam(String key);

    /**
     * The extras of the intent that brought the scheme, for the next process call.
     */
    public abstract void setExternData(Bundle externData);
}
