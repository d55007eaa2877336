package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.view.View;

/**
 * The test button of the older search screen: puts the text of the mock input into the search
 * box and searches it.
 */
final class AddMockClickListener implements View.OnClickListener {
    final CommonSearchActivity activity;

    AddMockClickListener(CommonSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.searchInputEdit.setText(this.activity.mockInput.getText());
        this.activity.startSearch(true);
    }
}
