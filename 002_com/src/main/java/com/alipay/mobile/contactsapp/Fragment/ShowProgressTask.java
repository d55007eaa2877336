package com.alipay.mobile.contactsapp.Fragment;

/**
 * Posted to the UI thread by AddFriendSearchPage_.showProgressDialog; runs the superclass
 * implementation, which shows the activity's progress dialog.
 */
final class ShowProgressTask implements Runnable {
    final AddFriendSearchPage_ page;

    ShowProgressTask(AddFriendSearchPage_ addFriendSearchPage_) {
        this.page = addFriendSearchPage_;
    }

    @Override
    public final void run() {
        AddFriendSearchPage_.callSuperShowProgressDialog(this.page);
    }
}
