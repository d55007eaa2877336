package com.alipay.mobile.nebula.view;

/**
 * The tool bar at the foot of an H5 page (back, forward, refresh), as the app's H5ViewProvider makes
 * it; null leaves the container's own.
 */
public interface H5ToolBarView {
}
