/*
 * Opens the complaint page for the current account through H5Service when clicked, then logs the
 * click twice. It picks a scene name from the account's business type, picks one of two URL
 * templates by whether the app runs in a test environment, and fills the template with
 * MessageFormat.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

import java.text.MessageFormat;

final class ComplainClickListener
  implements View.OnClickListener
{
  final LifeSettingActivity_ activity;

  ComplainClickListener(LifeSettingActivity_ paramLifeSettingActivity_)
  {
    this.activity = paramLifeSettingActivity_;
  }

  public final void onClick(View paramView)
  {
    LifeSettingActivity localLifeSettingActivity = this.activity;
    String str1;
    // Without loaded account data the type falls back to "LIFE_APP", which leads to "FWC" below.
    if ((localLifeSettingActivity.accountResult != null) && (localLifeSettingActivity.accountResult.lifeAccountSetInfo != null))
      str1 = localLifeSettingActivity.accountResult.lifeAccountSetInfo.publicBizType;
    else
      str1 = "LIFE_APP";
    String str2;
    // Only a type equal to "LIFE_SUBSCRIPTION", ignoring case, maps to "life_content_account";
    // every other value gives "FWC".
    if (StringUtils.equalsIgnoreCase(str1, "LIFE_SUBSCRIPTION"))
      str2 = "life_content_account";
    else
      str2 = "FWC";
    String str3;
    if (PubSvcUtil.isTestEnvironment(AlipayApplication.getInstance().getApplicationContext()))
      str3 = "http://complaint.stable.example/flow/enterFlow.htm?flowId=complain_{0}&complainScene=complain&complainSubScene={1}&complainType={2}&complainTargetId={3}&complainContentId={4}";
    else
      str3 = "https://complaint.example/flow/enterFlow.htm?flowId=complain_{0}&complainScene=complain&complainSubScene={1}&complainType={2}&complainTargetId={3}&complainContentId={4}";
    // The scene fills placeholders {0} to {2}, publicId fills {3} and {4} is left empty; for
    // example type "LIFE_APP" and publicId "123" yield flowId=complain_FWC and
    // complainTargetId=123.
    String str4 = MessageFormat.format(str3, new Object[] { str2, str2, str2, localLifeSettingActivity.publicId, "" });
    H5Service localH5Service = (H5Service)MicroServiceUtil.getExtServiceByInterface(H5Service.class);
    H5Bundle localH5Bundle = new H5Bundle();
    Bundle localBundle = new Bundle();
    localBundle.putString("u", str4);
    localH5Bundle.setParams(localBundle);
    // The page is started on the top application, with the URL under the "u" key of the bundle
    // parameters.
    localH5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), localH5Bundle);
    LogAgentUtil2.logSettingsComplaint(localLifeSettingActivity.publicId);
    ChannelTracker.logSharePress(localLifeSettingActivity.publicId);
  }
}
