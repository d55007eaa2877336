/*
 * Empties the bar when the clear button is clicked: the input text is cleared, the soft keyboard
 * is requested implicitly, and every tag is removed.
 */
package com.alipay.mobile.commonui.widget;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ClearButtonClickListener implements View.OnClickListener {
    final APSocialTagSearchBar searchBar;

    ClearButtonClickListener(APSocialTagSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    public void onClick(View view) {
        this.searchBar.searchInput.setText("");
        ((InputMethodManager)this.searchBar.searchInput.getContext().getSystemService("input_method")).showSoftInput(this.searchBar.searchInput, 1);
        // iterate over a copy, since removeTag modifies the tag list
        List tagsCopy = new ArrayList();
        tagsCopy.addAll(this.searchBar.tags);
        Iterator iterator = tagsCopy.iterator();

        while(iterator.hasNext()) {
            String tag = (String)iterator.next();
            // Going through removeTag fires tagRemoved for each tag and rechecks the clear button,
            // which hides after the last tag because the text is already empty.
            this.searchBar.removeTag(tag);
        }

    }
}
