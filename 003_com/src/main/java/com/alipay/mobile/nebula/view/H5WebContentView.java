package com.alipay.mobile.nebula.view;

/**
 * The view that holds an H5 page's web view, as the app's H5ViewProvider makes it; null leaves the
 * container's own.
 */
public interface H5WebContentView {
}
