/*
 * Handles a choice from a single-choice context menu shown for a piece of text, running the
 * matching TextProcessUtil action with the activity and text captured at construction.
 */
package com.alipay.mobile.socialcardwidget.businesscard.utils;

import android.app.Activity;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;

final class ItemActionListener implements SingleChoiceContextMenu.ItemChoiceSelectListener {
    final Activity activity;

    final String text;

    /**
     * Item ids 21, 16 and 22 start a call, copy to the clipboard and show the add-to-contact
     * dialog, in that order; any other id does nothing.
     */
    public final void onItemClick(int i) {
        switch (i) {
            case 21:
                TextProcessUtil.goCall(this.text, this.activity);
                return;
            case 16:
                TextProcessUtil.copy2Clipboard(this.activity, this.text);
                return;
            case 22:
                TextProcessUtil.showAdd2ContactDialog(this.text);
                return;
            default:
                return;
        }
    }

    ItemActionListener(Activity paramActivity, String paramString) {
        this.activity = paramActivity;
        this.text = paramString;
    }
}
