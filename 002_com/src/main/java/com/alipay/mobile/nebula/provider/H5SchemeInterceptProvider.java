package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.h5container.api.H5Page;

/**
 * Decides what happens to a url of another app's scheme that a page opens.
 */
public interface H5SchemeInterceptProvider {
    boolean handlerOnScheme(String intent, H5Page h5Page);
}
