/*
 * Handles touches on the alphabet index bar: lifting the finger dismisses the letter popup, and a
 * pressed section scrolls the contact list and shows that letter in a centred popup.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.view.CustomBladeView;

final class GroupSingleSelectIndexedBladeListener
  implements CustomBladeView.OnItemClickListener
{
  final APPopupWindow popupWindow;
  final APTextView indexView;
  final GroupSingleSelectIndexedFragment fragment;
  
  GroupSingleSelectIndexedBladeListener(GroupSingleSelectIndexedFragment fragment, APPopupWindow popupWindow, APTextView indexView)
  {
    this.fragment = fragment;
    this.popupWindow = popupWindow;
    this.indexView = indexView;
  }
  
  public final void onClickUp()
  {
    if (this.popupWindow != null) {
      this.popupWindow.dismiss();
    }
  }
  
  public final void onItemClick(String section)
  {
    if ((section != null) && (this.fragment.sectionIndexer != null))
    {
      // The section's place in this string is its section index, e.g. "C" gives 4, after "↑" at 0,
      // "☆" at 1, "A" at 2 and "B" at 3.
      int sectionIndex = "↑☆ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(section);
      int position = this.fragment.sectionIndexer.getPositionForSection(sectionIndex);
      // A position of -1 means the indexer has no list position for the section, and then neither
      // the list nor the popup changes.
      if (position != -1)
      {
        // Only jump when the section has entries
        if (this.fragment.sectionIndexer.getmAllCounts()[sectionIndex] != 0) {
          this.fragment.account_contacts_list.setSelection(position);
        }
        if (this.popupWindow.isShowing())
        {
          this.indexView.setText(section);
        }
        else
        {
          // Gravity value 17 is Gravity.CENTER, so the popup opens centred over the activity's
          // decor view.
          this.popupWindow.showAtLocation(this.fragment.activity.getWindow().getDecorView(), 17, 0, 0);
          this.indexView.setText(section);
        }
      }
    }
  }
}
