/*
 * Declares the page-routing service contract: implementations open a page from a source URL with a
 * Bundle of extras and report the outcome as one of the integer codes below.
 */
package com.lorrezo.android.abintellegince.api;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * 页面路由服务，如果有自定义的需求可以实现该接口
 */
public abstract class PageRouterService extends ExternalService {

    /**
     * The result codes reuse HTTP status numbers such as 200, 302, 404 and 500.
     */
    public static final int PAGE_OPEN_SUCCESS = 200;
    public static final int PAGE_OPEN_SUCCESS_WITH_RESULT = 201;
    public static final int PAGE_FAILOVER = 500;
    public static final int PAGE_NOT_FUND = 404;
    public static final int PAGE_REDIRECT = 302;
    /**
     *
     * @param caller
     * @param sourcePageUrl
     * @param intentData
     * @return 页面打开的结果，参考PAGE_OPEN_SUCCESS,PAGE_OPEN_SUCCESS_WITH_RESULT,PAGE_FAILOVER等
     */
    public abstract int startPage(Context caller, String sourcePageUrl, Bundle intentData);

    public abstract int startPageForResult(Context caller, String sourcePageUrl, Bundle intentData, int requestCode);

    /**
     * Both lifecycle hooks are empty, so subclasses need only implement the two start methods.
     */
    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

}
