/*
 * Opens a config item's action. For the topicManage item only, it also marks the topic flag for
 * the logged-in user, clears the topic red point and logs a click event.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobilecommunity.common.service.rpc.model.ConfigItem;

final class TopicManageClickListener implements OnClickListener {
   final GroupSettingActivity activity;
   final String communityId;
   final ConfigItem item;

   TopicManageClickListener(final GroupSettingActivity activity, final ConfigItem item, final String communityId) {
      this.activity = activity;
      this.item = item;
      this.communityId = communityId;
   }

   public final void onClick(final View view) {
      try {
         // The jump runs for every item before the key check, so a failing jump skips the flag,
         // badge and logging while the outer catch takes over.
         JumpUtil.startH5OrActivty(this.item.action);
         if ("topicManage".equals(this.item.key)) {
            // The flag key is the login user id with "topic" appended; for example, user id 2088
            // gives "2088topic".
            GroupUtil.markPrefFlag(GroupUtil.getLoginUserId() + "topic");
            // The badge is cleared only when the view exists and the red point is set; it is then
            // redrawn in point style with count 0.
            if (this.activity.topicBadgeView != null && this.activity.topicRedPoint) {
               GroupSettingActivity.clearTopicRedPoint(this.activity);
               this.activity.topicBadgeView.setStyleAndMsgCount(BadgeStyle.POINT, 0);
            }

            String id = this.communityId;
            // Tracking has its own try, so a logging error is reported under its own tag and never
            // reaches the outer handler.
            try {
               Behavor behavor = new Behavor();
               behavor.setSeedID("a24.b5605.c12268.d22400");
               behavor.setUserCaseID("quanzi88888");
               behavor.setBehaviourPro("Group");
               behavor.addExtParam("community_id", id);
               LoggerFactory.getBehavorLogger().click(behavor);
            } catch (Throwable e) {
               LogCatUtil.error("TrackIntegrator", e);
            }
         }
      } catch (Throwable e) {
         LogCatLog.e("GroupSettingActivity", e);
      }

   }
}
