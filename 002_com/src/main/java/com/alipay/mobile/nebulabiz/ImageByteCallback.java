/*
 * Adapts a byte-array image listener to StreamCallback: received bytes become an in-memory stream,
 * null bytes become a null stream, and the MIME type argument is always null.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.H5ImageByteListener;

import java.io.ByteArrayInputStream;

final class ImageByteCallback implements H5ImageByteListener {
    final H5LongClickOptionPlugin plugin;
    final StreamCallback callback;

    ImageByteCallback(H5LongClickOptionPlugin plugin, StreamCallback callback) {
        this.plugin = plugin;
        this.callback = callback;
    }

    @Override
    public final void onImageByte(byte[] bytes) {
        if (bytes == null) {
            callback.onStream(null, null);
        } else {
            callback.onStream(new ByteArrayInputStream(bytes), null);
        }
    }
}
