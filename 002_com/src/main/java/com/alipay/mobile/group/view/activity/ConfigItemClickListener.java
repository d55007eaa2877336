/*
 * Opens the action target of one ConfigItem when its row is clicked; each row gets its own
 * listener bound to that item.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.ConfigItem;

final class ConfigItemClickListener implements OnClickListener {
   final GroupSettingActivity activity;
   final ConfigItem item;

   ConfigItemClickListener(final GroupSettingActivity activity, final ConfigItem item) {
      this.activity = activity;
      this.item = item;
   }

   public final void onClick(final View view) {
      try {
         // The action string is handed as is to JumpUtil.startH5OrActivty; any Throwable,
         // including one from a null item, is caught and logged.
         JumpUtil.startH5OrActivty(this.item.action);
      } catch (Throwable e) {
         LogCatLog.e("GroupSettingActivity", e);
      }

   }
}
