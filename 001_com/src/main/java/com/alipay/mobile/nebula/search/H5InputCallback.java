package com.alipay.mobile.nebula.search;

/**
 * Controls the search bar of the H5 page's navigation bar.
 */
public interface H5InputCallback {

    void focusInNavSearchBar();

    void focusOutNavSearchBar();

    String getNavSearchBarValue();

    void setNavSearchBarValue(String value);

    void disable();

    void enable();
}
