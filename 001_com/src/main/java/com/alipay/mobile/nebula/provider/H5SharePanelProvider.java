package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.view.H5NavMenuItem;

import java.util.List;

/**
 * Shows the share panel of an H5 page and keeps the extra menu items a page adds to it, by page code.
 */
public interface H5SharePanelProvider {

    void addMenuList(int code, List<H5NavMenuItem> menuItems);

    void removeMenuList(int code);

    void showSharePanel(H5Page h5Page, boolean fromMenu);
}
