/*
 * Click handler on the add-friend main page: it asks the page's host activity to show the page
 * registered as "AddFriendSearchPage", passing no arguments, then logs the click under a fixed SPM
 * id.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.personalbase.util.SpmLogger;

/**
 * 搜索跳转
 */
class AddFriendMainSearchClickListener implements OnClickListener{
    private final AddFriendMainPage page;

    AddFriendMainSearchClickListener(AddFriendMainPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.addFriendActivity.showPage("AddFriendSearchPage", null, true);
        SpmLogger.spmClick("a21.b377.c9472.d17001", null,null,null,null);
    }
}
