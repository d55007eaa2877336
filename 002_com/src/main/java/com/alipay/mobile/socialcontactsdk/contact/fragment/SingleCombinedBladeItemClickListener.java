/*
 * Moves the fragment's list to the section tapped on the side index bar and shows the tapped label
 * in a popup. Lifting the finger dismisses that popup.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.view.CustomBladeView;

final class SingleCombinedBladeItemClickListener implements CustomBladeView.OnItemClickListener {
    final APPopupWindow popupWindow;
    final APTextView popupText;
    final SingleCombinedSelectFragment fragment;

    SingleCombinedBladeItemClickListener(SingleCombinedSelectFragment singleCombinedSelectFragment, APPopupWindow aPPopupWindow, APTextView aPTextView) {
        this.fragment = singleCombinedSelectFragment;
        this.popupWindow = aPPopupWindow;
        this.popupText = aPTextView;
    }

    public final void onClickUp() {
        this.popupWindow.dismiss();
    }

    public final void onItemClick(String str) {
        if (str != null && this.fragment.sectionIndexer != null) {
            // The section number is the label's position in this fixed string: "↑" gives 0, "A"
            // gives 2 and "C" gives 4. That number is used both for sectionIndexer's position
            // lookup and as the index into its counts array.
            int indexOf = "↑☆ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(str);
            int positionForSection = this.fragment.sectionIndexer.getPositionForSection(indexOf);
            if (-1 != positionForSection) {
                // A position of -1 skips everything. A section whose count is 0 does not move the
                // list, but its label still appears in the popup.
                if (this.fragment.sectionIndexer.getmAllCounts()[indexOf] != 0) {
                    this.fragment.listView.setSelection(positionForSection);
                }
                // The popup is shown only if it is not already showing and the activity is not
                // finishing, while the label text is updated in either case.
                if (!this.popupWindow.isShowing() && !this.fragment.getActivity().isFinishing()) {
                    this.popupWindow.showAtLocation(this.fragment.activity.getWindow().getDecorView(), 17, 0, 0);
                }
                this.popupText.setText(str);
            }
        }
    }
}
