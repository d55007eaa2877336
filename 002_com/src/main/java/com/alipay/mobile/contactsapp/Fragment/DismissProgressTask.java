package com.alipay.mobile.contactsapp.Fragment;

/**
 * Posted to the UI thread by AddFriendSearchPage_.dismissProgressDialog; runs the superclass
 * implementation, which dismisses the activity's progress dialog.
 */
final class DismissProgressTask implements Runnable {
    final AddFriendSearchPage_ page;

    DismissProgressTask(AddFriendSearchPage_ addFriendSearchPage_) {
        this.page = addFriendSearchPage_;
    }

    @Override
    public final void run() {
        AddFriendSearchPage_.callSuperDismissProgressDialog(this.page);
    }
}
