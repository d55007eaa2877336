/*
 * Logs a click behaviour event, tagged with the activity's community id, once the shortcut service
 * reports its result.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.service.ext.ShortCutService;

final class ShortCutResultCallback implements ShortCutService.SCCallback {
   final GroupSettingActivity activity;

   ShortCutResultCallback(final GroupSettingActivity groupSettingActivity) {
      this.activity = groupSettingActivity;
   }

   public final void onShortcutResult(final ShortCutService.SCResult result) {
      // The result itself is not inspected, so every outcome logs the same event.
      String id = this.activity.communityId;
      try {
         Behavor behavor = new Behavor();
         // Fixed seed and user-case ids plus the "Group" behaviour label identify the event;
         // logging errors are caught so they never reach the service.
         behavor.setSeedID("a24.b409.c1040.d13692");
         behavor.setUserCaseID("quanzi88888");
         behavor.setBehaviourPro("Group");
         behavor.addExtParam("community_id", id);
         LoggerFactory.getBehavorLogger().click(behavor);
      } catch (Throwable e) {
         LogCatUtil.error("TrackIntegrator", e);
      }

   }
}
