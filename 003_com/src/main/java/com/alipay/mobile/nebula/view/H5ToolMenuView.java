package com.alipay.mobile.nebula.view;

/**
 * The menu of an H5 page's tool bar, as the app's H5ViewProvider makes it; null leaves the
 * container's own.
 */
public interface H5ToolMenuView {
}
