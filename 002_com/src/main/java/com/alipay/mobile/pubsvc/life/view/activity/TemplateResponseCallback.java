/*
 * Callback for a template response in the detail screen. It looks up the requested template's
 * status in the returned map and falls back to a fixed default template when that status is
 * missing or failed. Unless the activity is finishing, it posts a BaseDetailAddViewRunnable with
 * the chosen id to the UI thread.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.app.template.service.HandleBirdResponseCallback;
import com.alipay.birdnest.api.BirdNestEngine;
import com.alipay.mobile.common.utils.LogCatUtil;

import java.util.Map;

final class TemplateResponseCallback
  implements HandleBirdResponseCallback
{
  /**
   * This callback is itself passed to BaseDetailAddViewRunnable, so these fields travel with it.
   */
  final String templateId;
  final DynamicTemplateService templateService;
  final JSONObject templateData;
  final BaseDetailActivity activity;

  TemplateResponseCallback(BaseDetailActivity paramBaseDetailActivity, String paramString, DynamicTemplateService paramDynamicTemplateService, JSONObject paramJSONObject)
  {
    this.activity = paramBaseDetailActivity;
    this.templateId = paramString;
    this.templateService = paramDynamicTemplateService;
    this.templateData = paramJSONObject;
  }

  public final void callback(Map paramMap)
  {
    // A map without the id gives null, which is handled the same as FAIL.
    BirdNestEngine.TemplateStatus localTemplateStatus = (BirdNestEngine.TemplateStatus)paramMap.get(this.templateId);
    LogCatUtil.debug("PP_BaseDetailActivity", "showLastNews: handleBirdResponse status=" + localTemplateStatus + ",templateId=" + this.templateId);
    // Fall back to the default template when the requested one is unavailable
    boolean useDefault = (localTemplateStatus == null) || (localTemplateStatus == BirdNestEngine.TemplateStatus.FAIL);
    String str;
    if (useDefault)
      str = "WALLET-FWC@PPDetailLastNews";
    else
      str = this.templateId;
    // The finishing check runs before posting, so a response that arrives after the screen closes
    // adds no view.
    if (this.activity.isFinishing())
      LogCatUtil.debug("PP_BaseDetailActivity", "showLastNews: activity finishing");
    else
      this.activity.runOnUiThread(new BaseDetailAddViewRunnable(this, str));
  }
}
