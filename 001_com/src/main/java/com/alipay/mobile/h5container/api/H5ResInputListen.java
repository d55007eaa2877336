package com.alipay.mobile.h5container.api;

import java.io.InputStream;

/**
 * Gets a resource as a stream, or null when there is none.
 */
public interface H5ResInputListen {

    void onGetInput(InputStream inputStream);
}
