/*
 * Callback the tab adapter uses to report a tapped position.
 */
package com.belrovia.wealth.stock.common.tabLayout;

public interface AFWSTabLayoutAdapter$ITabLayoutTitleListener {
    void selectTab(int position);
}
