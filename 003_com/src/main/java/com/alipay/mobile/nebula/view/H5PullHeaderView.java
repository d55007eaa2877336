package com.alipay.mobile.nebula.view;

/**
 * The header shown above an H5 page while it is pulled down to refresh, as the app's H5ViewProvider
 * makes it; null leaves the container's own.
 */
public interface H5PullHeaderView {
}
