/*
 * Links the side index bar of the follow list to the list and a floating letter popup. Tapping a
 * letter scrolls to that section when the adapter has one and shows the letter in the popup.
 * Lifting the finger dismisses the popup.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.view.CustomBladeView;

final class BladeViewItemClickListener implements CustomBladeView.OnItemClickListener {
    final APPopupWindow popupWindow;
    final APTextView indexTextView;
    final FollowListActivity activity;

    BladeViewItemClickListener(FollowListActivity activity, APPopupWindow popupWindow, APTextView indexTextView) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.indexTextView = indexTextView;
    }

    public final void onClickUp() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    public final void onItemClick(String str) {
        int sectionPosition = this.activity.adapter.getSectionPosition(str, 0);
        // A value of -1 means no section matches the letter, so the list stays where it is.
        if (sectionPosition != -1) {
            this.activity.listView.setSelection(sectionPosition);
        }
        if (this.popupWindow.isShowing()) {
            this.indexTextView.setText(str);
            return;
        }
        // Gravity 17 is CENTER, so the popup sits in the middle of the window.
        this.popupWindow.showAtLocation(this.activity.getWindow().getDecorView(), 17, 0, 0);
        this.indexTextView.setText(str);
    }
}
