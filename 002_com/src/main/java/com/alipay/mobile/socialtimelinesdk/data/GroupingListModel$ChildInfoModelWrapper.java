package com.alipay.mobile.socialtimelinesdk.data;

import android.text.TextUtils;

public class GroupingListModel$ChildInfoModelWrapper
{
  public String childId;
  public String childName;
  public String childTips;

  /**
   * Two wrappers are equal by childId when both ids are non-empty. Otherwise this falls back to
   * identity.
   */
  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (o == null)
      return false;
    if ((o instanceof GroupingListModel$ChildInfoModelWrapper)) {
      if ((!TextUtils.isEmpty(((GroupingListModel$ChildInfoModelWrapper)o).childId)) && (!TextUtils.isEmpty(this.childId))) {
        return TextUtils.equals(this.childId, ((GroupingListModel$ChildInfoModelWrapper)o).childId);
      }
    }
    return super.equals(o);
  }
}
