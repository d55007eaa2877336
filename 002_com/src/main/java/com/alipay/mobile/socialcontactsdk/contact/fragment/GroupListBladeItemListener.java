/*
 * Connects a strip of index letters to the group list. Tapping a letter scrolls contactsListView
 * to that letter's section and shows the letter in a centered popup; lifting the finger dismisses
 * the popup. The section number is the letter's place in a fixed alphabet string. That number goes
 * to the page's sectionIndexer, whose per-section counts decide whether the list scrolls.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.view.CustomBladeView.OnItemClickListener;

final class GroupListBladeItemListener implements OnItemClickListener {
    final GroupListMainPage page;
    final APPopupWindow popupWindow;
    final APTextView tipView;

    GroupListBladeItemListener(GroupListMainPage groupListMainPage, APPopupWindow popupWindow, APTextView tipView) {
        this.page = groupListMainPage;
        this.popupWindow = popupWindow;
        this.tipView = tipView;
    }

    /**
     * Called when the finger is lifted; the null check lets the listener work even when no popup
     * was supplied.
     */
    public final void onClickUp() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    public final void onItemClick(String bindex) {
        if (bindex != null && this.page.sectionIndexer != null) {
            // The section number is the letter's index in this string: "↑" gives 0, "A" gives 1
            // and "#" gives 27.
            int keyID = "↑ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(bindex);
            int position = this.page.sectionIndexer.getPositionForSection(keyID);
            if (position != -1) {
                // A section with a count of zero leaves the list where it is, but the letter is
                // still shown.
                if (this.page.sectionIndexer.getmAllCounts()[keyID] != 0) {
                    this.page.contactsListView.setSelection(position);
                }
                // When the popup is already visible only its text changes, so repeated taps don't
                // show it again.
                if (this.popupWindow.isShowing()) {
                    this.tipView.setText(bindex);
                    return;
                }
                // Gravity 17 is Gravity.CENTER, so the popup sits in the middle of the activity's
                // decor view.
                this.popupWindow.showAtLocation(this.page.hostActivity.getWindow().getDecorView(), 17, 0, 0);
                this.tipView.setText(bindex);
            }
        }
    }
}
