/*
 * Drives the letter index of the indexed multi-select list. A tapped key is mapped to a section
 * number, the list jumps to that section when it has entries, and a centered popup shows the key
 * until the finger is lifted. This alphabet string has an extra "☆" after "↑", so every letter
 * sits one place later than in a plain alphabet string.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.view.CustomBladeView.OnItemClickListener;

final class GroupMultiSelectIndexedBladeListener implements OnItemClickListener {
    final GroupMultiSelectIndexedFragment fragment;
    final APPopupWindow popupWindow;
    final APTextView tipView;

    GroupMultiSelectIndexedBladeListener(GroupMultiSelectIndexedFragment groupMultiSelectIndexedFragment, APPopupWindow popupWindow, APTextView tipView) {
        this.fragment = groupMultiSelectIndexedFragment;
        this.popupWindow = popupWindow;
        this.tipView = tipView;
    }

    /**
     * Lifting the finger hides the popup; a null popup is tolerated here.
     */
    public final void onClickUp() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    public final void onItemClick(String key) {
        if (key != null && this.fragment.sectionIndexer != null) {
            // Here "↑" is 0, "☆" is 1, "A" is 2 and "#" is 28.
            int keyID = "↑☆ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(key);
            int position = this.fragment.sectionIndexer.getPositionForSection(keyID);
            if (position != -1) {
                // A section with zero entries leaves the scroll position alone, but the key is
                // still displayed.
                if (this.fragment.sectionIndexer.getmAllCounts()[keyID] != 0) {
                    this.fragment.listView.setSelection(position);
                }
                if (this.popupWindow.isShowing()) {
                    this.tipView.setText(key);
                    return;
                }
                // 17 is Gravity.CENTER; the popup is shown only when hidden, so repeated taps
                // don't show it again.
                this.popupWindow.showAtLocation(this.fragment.activity.getWindow().getDecorView(), 17, 0, 0);
                this.tipView.setText(key);
            }
        }
    }
}
