package com.alipay.mobile.nebula.provider;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Gives the H5 container the app's executor of the given name.
 */
public interface H5ThreadPoolProvider {

    ThreadPoolExecutor getExecutor(String name);
}
