/*
 * Acts on a launch command without opening a screen: onCreate and onRestart both pass their Bundle
 * to dispatch. When the "path" extra asks for it, dispatch flips the per-user hidden-amount flag
 * kept by AssetCacheHelper.
 */
package com.alipay.android.widgets.asset;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.widgets.asset.utils.AssetCacheHelper;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class AssetApp extends ActivityApplication
{
  public void dispatch(Bundle bundle)
  {
    if (bundle != null)
    {
      String path = bundle.getString("path");
      AssetLogger.logDebug("AssetApp", "dispatch params " + path);
      UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
      // All three checks must pass. A null or different path, no logged-in user, or an empty user
      // id leaves the cached flag untouched, since the flag is keyed by that id.
      if ((TextUtils.equals(path, "changeHideAmountStatus")) && (userInfo != null) && (!TextUtils.isEmpty(userInfo.getUserId())))
      {
        // Toggle the hidden-amount state for the current user
        boolean hidden = AssetCacheHelper.getInstance().isAmountHidden(userInfo.getUserId());
        AssetCacheHelper helper = AssetCacheHelper.getInstance();
        String userId = userInfo.getUserId();
        boolean newHidden;
        if (!hidden) {
          newHidden = true;
        } else {
          newHidden = false;
        }
        helper.setAmountHidden(userId, newHidden);
      }
    }
  }

  public String getEntryClassName()
  {
    return "";
  }

  protected void onCreate(Bundle bundle)
  {
    dispatch(bundle);
  }

  protected void onDestroy(Bundle bundle)
  {
  }

  protected void onRestart(Bundle bundle)
  {
    // Each restart that carries the command toggles the flag again, so two deliveries restore the
    // original state.
    dispatch(bundle);
  }

  protected void onStart()
  {
  }

  protected void onStop()
  {
  }
}
