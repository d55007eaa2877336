/*
 * Re-exposes the common image loader listener in this package, adding no methods of its own.
 */
package com.alipay.mobile.framework.service.common;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Listener for ImageLoader
 */
public interface ImageLoaderListener extends com.alipay.mobile.common.image.ImageLoaderListener {
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
}
