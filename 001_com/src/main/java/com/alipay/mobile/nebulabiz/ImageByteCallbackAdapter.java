/*
 * Adapts the container's byte-array image listener to StreamCallback by wrapping the bytes in an
 * in-memory stream.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.H5ImageByteListener;

import java.io.ByteArrayInputStream;

final class ImageByteCallbackAdapter implements H5ImageByteListener {
    final StreamCallback callback;
    final H5LongClickOptionPlugin plugin;

    ImageByteCallbackAdapter(H5LongClickOptionPlugin plugin2, StreamCallback streamCallback) {
        this.plugin = plugin2;
        this.callback = streamCallback;
    }

    @Override
    public final void onImageByte(byte[] paramArrayOfByte) {
        // Null bytes become a null stream, which each callback here handles as a failed load; the
        // content type passed on is always null.
        if (paramArrayOfByte == null) {
            this.callback.onStream(null, null);
        } else {
            this.callback.onStream(new ByteArrayInputStream(paramArrayOfByte), null);
        }
    }
}
