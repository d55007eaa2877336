package com.alipay.mobile.nebula.search;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * The search bar an H5 page can show in its title.
 */
public interface H5SearchView {

    void setSearchBarColor(int color);

    /** Shows the search bar in the given layout, set up from the page's params. */
    void showSearch(Context context, LinearLayout searchView, Bundle params);

    void switchToOriginal();

    void switchToWhiteTheme();
}
