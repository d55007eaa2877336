/*
 * Receives a loaded stream and a MIME type, either of which can be null; every implementation here
 * checks the stream for null before reading it.
 */
package com.alipay.mobile.nebulabiz;

import java.io.InputStream;

interface StreamCallback {
    void onStream(InputStream inputStream, String str);
}
