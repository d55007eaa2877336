/*
 * Clear button handler on the mobile contacts page: it hides the soft keyboard for the search
 * field, then empties the field's text.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.view.View;

import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

class ClearSearchClickListener implements View.OnClickListener {
    private final MobileContactPage page;

    ClearSearchClickListener(MobileContactPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        KeyBoardUtil.hideKeyBoard(page.activity, page.searchEditText);
        page.searchEditText.setText("");
    }

}
