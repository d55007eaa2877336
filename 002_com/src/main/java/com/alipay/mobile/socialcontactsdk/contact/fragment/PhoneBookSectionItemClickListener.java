/*
 * Drives the alphabet side bar. Tapping a letter scrolls the contact list to that section and
 * shows the letter in a popup; lifting the finger dismisses the popup.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.view.CustomBladeView;

final class PhoneBookSectionItemClickListener implements CustomBladeView.OnItemClickListener {
    final APPopupWindow popupWindow;
    final APTextView popupText;
    final PhoneBookSingleFragment outerFragment;

    PhoneBookSectionItemClickListener(PhoneBookSingleFragment phoneBookSingleFragment, APPopupWindow popupWindow, APTextView popupText) {
        this.outerFragment = phoneBookSingleFragment;
        this.popupWindow = popupWindow;
        this.popupText = popupText;
    }

    public final void onClickUp() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    public final void onItemClick(String section) {
        int position;
        // The section's index in the letter string selects the section, e.g. "C" gives 2 and "#"
        // gives 26. Nothing happens without a section or an indexer, or when the indexer returns
        // -1.
        if (section != null && this.outerFragment.sectionIndexer != null && (position = this.outerFragment.sectionIndexer.getPositionForSection("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(section))) != -1) {
            this.outerFragment.contactListView.setSelection(position);
            // A popup that is already showing only has its text updated, so it is not shown a
            // second time.
            if (this.popupWindow.isShowing()) {
                this.popupText.setText(section);
                return;
            }
            // Shown over the host window's decor view with gravity argument 17 and zero offsets,
            // and then its text is set.
            this.popupWindow.showAtLocation(this.outerFragment.hostActivity.getWindow().getDecorView(), 17, 0, 0);
            this.popupText.setText(section);
        }
    }
}
