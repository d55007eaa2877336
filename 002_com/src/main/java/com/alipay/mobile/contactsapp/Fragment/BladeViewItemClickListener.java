/*
 * Handles touches on the letter index bar of the mobile contacts page. A touched letter scrolls
 * the contact list to the first row of that section and shows the letter in a centered popup.
 * Lifting the finger dismisses the popup.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.view.Gravity;

import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.view.CustomBladeView.OnItemClickListener;

class BladeViewItemClickListener implements OnItemClickListener {
    private final MobileContactPage page;
    private final APPopupWindow window;
    private final APTextView view;

    BladeViewItemClickListener(MobileContactPage page, APPopupWindow window, APTextView view) {
        this.page = page;
        this.window = window;
        this.view = view;
    }

    @Override
    public void onItemClick(String selectItem) {
        if (selectItem == null || page.sectionIndexer == null) {
            return;
        }
        // The section index is the letter's position in this alphabet string: "C" gives 2, "#"
        // gives 26, and a string not in it gives -1.
        int section = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(selectItem);
        int position = page.sectionIndexer.getPositionForSection(section);
        // When the indexer reports -1 there is no row to jump to, so neither the list nor the
        // popup changes.
        if (position != -1){
            page.listView.setSelection(position);
            // While the finger slides across letters, the popup stays up and only its text is
            // replaced, so it is not shown again for each letter.
            if (window.isShowing()) {

                view.setText(selectItem);

            } else {
                window.showAtLocation(page.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                view.setText(selectItem);
            }
        }
    }

    @Override
    public void onClickUp() {
        // Closes the letter popup when the touch on the bar ends.
        if (window != null) {
            window.dismiss();
        }
    }
}
