/*
 * Callback that receives a loaded image stream and its content type; either may be null.
 */
package com.alipay.mobile.nebulabiz;

import java.io.InputStream;

interface StreamCallback {
    void onStream(InputStream stream, String contentType);
}
