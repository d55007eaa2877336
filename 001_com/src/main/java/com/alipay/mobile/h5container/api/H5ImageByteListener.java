package com.alipay.mobile.h5container.api;

/**
 * Gets the bytes of a loaded image; null when loading failed.
 */
public interface H5ImageByteListener {

    void onImageByte(byte[] imageByte);
}
