package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.h5container.api.H5ImageListener;

/**
 * Loads images for the H5 container and hands them to the listener: at the default size, at the
 * image's own size, or at the given size.
 */
public interface H5ImageProvider {

    void loadImage(String url, H5ImageListener h5ImageListener);

    void loadImageKeepSize(String url, H5ImageListener h5ImageListener);

    void loadImageWithSize(String url, int width, int height, H5ImageListener h5ImageListener);
}
