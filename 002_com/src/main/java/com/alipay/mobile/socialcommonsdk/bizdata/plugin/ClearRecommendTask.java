/*
 * Runnable that clears the recommended-contact state for the current user. It marks
 * recommendations read through the plugin, clears the contact icon red point, drops the per-user
 * cached recommendation data and then broadcasts a change on discussioncontactdb so listeners can
 * refresh.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.plugin;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.utils.RecommendRedPointUtil;

final class ClearRecommendTask
  implements Runnable
{
  final SocialH5ContactPluginNew plugin;

  ClearRecommendTask(SocialH5ContactPluginNew paramSocialH5ContactPluginNew)
  {
    this.plugin = paramSocialH5ContactPluginNew;
  }

  public final void run()
  {
    int i = 1;
    this.plugin.markRecommendPersonsRead();
    RecommendRedPointUtil.cleanContactIconRedPointByRecommend();
    // The key is per user: the fixed prefix followed by the id from obtainUserId, so only the
    // current user's entry is removed.
    String str = "TA_reconmment_data" + BaseHelperUtil.obtainUserId();
    SocialPreferenceManager.remove(i, str);
    ((DataSetNotificationService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName())).notifyChange("discussioncontactdb", "sharePreference_recommend_update", null, null, i, null);
  }
}
