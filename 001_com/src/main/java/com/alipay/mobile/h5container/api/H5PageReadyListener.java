package com.alipay.mobile.h5container.api;

/**
 * Gets a page once the container has created it.
 */
public interface H5PageReadyListener {

    void getH5Page(H5Page page);
}
