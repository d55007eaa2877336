/*
 * Dispatches a pop menu choice by the type of the item at that position. Type 0 opens the
 * complaint page, type 1 shares the group, and other types are ignored.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

final class PopMenuItemClickListener implements APPopMenu.OnItemClickListener {
   final GroupSettingActivity activity;

   PopMenuItemClickListener(final GroupSettingActivity activity) {
      this.activity = activity;
   }

   public final void onItemClick(int position) {
      try {
         // An out-of-range position or a null item throws here and is caught and logged below, so
         // the tap ends quietly.
         int type = this.activity.popMenuItems.get(position).getType();
         if(type == 0) {
            GroupSettingActivity.openComplainPage(this.activity);
         } else if(type == 1) {
            GroupSettingActivity.shareGroup(this.activity);
         }
      } catch (Throwable e) {
         LogCatLog.e("GroupSettingActivity", e);
      }

   }
}
