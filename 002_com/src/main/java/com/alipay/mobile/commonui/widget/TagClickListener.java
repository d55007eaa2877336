/*
 * Reports a click on a tag view to the bar's listener as tagClicked.
 */
package com.alipay.mobile.commonui.widget;

import android.view.View;

class TagClickListener implements View.OnClickListener {
    final APSocialTagSearchBar searchBar;

    TagClickListener(APSocialTagSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    public void onClick(View view) {
        if(this.searchBar.contentChangeListener != null) {
            // The view tag is the string that addTag set on this view.
            this.searchBar.contentChangeListener.tagClicked(view.getTag().toString());
        }

    }
}
