/*
 * Holds the view and the executor that every presenter here shares; isViewAttached is the null
 * check each callback makes before it calls the view.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.publicsvc.ppchat.proguard.callback.ChatActivityCallback;

import java.util.concurrent.ThreadPoolExecutor;

@SuppressWarnings("unused")
public class BasePresenter2
{
    public ChatActivityCallback view;
    public ThreadPoolExecutor executor;

    public final boolean isViewAttached()
    {
        return this.view != null;
    }
}
