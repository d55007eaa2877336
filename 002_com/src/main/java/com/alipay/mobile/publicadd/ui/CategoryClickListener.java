/*
 * Callback for a tapped category, carrying its action, id, title and list position.
 */
package com.alipay.mobile.publicadd.ui;

public interface CategoryClickListener {
    void onCategoryClick(String action, String id, String title, int position);
}
