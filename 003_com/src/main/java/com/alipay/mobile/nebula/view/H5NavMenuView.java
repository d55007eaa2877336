package com.alipay.mobile.nebula.view;

/**
 * The menu that the option button of an H5 page's title bar opens, as the app's H5ViewProvider makes
 * it; null leaves the container's own.
 */
public interface H5NavMenuView {
}
