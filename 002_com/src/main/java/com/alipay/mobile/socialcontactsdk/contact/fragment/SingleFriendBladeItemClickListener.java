/*
 * Side index bar listener for SingleFriendSelectFragment. A tapped label moves mListView to that
 * section and shows the label in a popup, and lifting the finger dismisses the popup if there is
 * one.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.view.CustomBladeView;

final class SingleFriendBladeItemClickListener implements CustomBladeView.OnItemClickListener {
    final APPopupWindow popupWindow;
    final APTextView popupText;
    final SingleFriendSelectFragment fragment;

    SingleFriendBladeItemClickListener(SingleFriendSelectFragment singleFriendSelectFragment, APPopupWindow aPPopupWindow, APTextView aPTextView) {
        this.fragment = singleFriendSelectFragment;
        this.popupWindow = aPPopupWindow;
        this.popupText = aPTextView;
    }

    public final void onClickUp() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    public final void onItemClick(String str) {
        if (str != null && this.fragment.mAllSectionsIndexer != null) {
            // The section number is the label's position in this fixed string; for example, "#"
            // gives 28. It is used both for mAllSectionsIndexer's position lookup and as the index
            // into its counts array.
            int indexOf = "↑☆ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(str);
            int positionForSection = this.fragment.mAllSectionsIndexer.getPositionForSection(indexOf);
            if (-1 != positionForSection) {
                // A section whose count is 0 does not move the list, yet its label still appears
                // in the popup. A position of -1 does neither.
                if (this.fragment.mAllSectionsIndexer.getmAllCounts()[indexOf] != 0) {
                    this.fragment.mListView.setSelection(positionForSection);
                }
                if (this.popupWindow.isShowing()) {
                    this.popupText.setText(str);
                } else {
                    this.popupWindow.showAtLocation(this.fragment.mActivity.getWindow().getDecorView(), 17, 0, 0);
                    this.popupText.setText(str);
                }
            }
        }
    }
}
