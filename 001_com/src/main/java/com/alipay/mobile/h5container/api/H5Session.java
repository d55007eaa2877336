package com.alipay.mobile.h5container.api;

import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;

import java.util.Stack;

/**
 * A session of the H5 container: the stack of pages opened in it.
 */
public interface H5Session extends H5CoreNode {

    Stack<H5Page> getPages();

    /** Closes every page of the session. */
    boolean exitSession();

    /** The provider that answers this session's urls from its offline package, or null. */
    H5ContentProvider getWebProvider();
}
