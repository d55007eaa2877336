package com.alipay.mobile.pubsvc.life.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alipay.mobile.antui.basic.AUPullLoadingView;
import com.alipay.mobile.antui.basic.AUPullRefreshView;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.publicsvc.ppchat.proguard.R;

import java.util.Iterator;

public class FollowServiceView extends FrameLayout {

  H5Page h5Page;
  AUPullLoadingView loadingView;
  AUPullRefreshView pullRefreshView;

  /**
   * Inflates no layout and starts no page.
   */
  public FollowServiceView(Context context) {
    super(context);
  }

  public FollowServiceView(Context context, String serviceTabUrl) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.fragment_follow_service, this, true);
    // The context must be an Activity, since it is cast here and used to create the page.
    initViews((Activity) context, serviceTabUrl);
  }

  private void initViews(Activity activity, String serviceTabUrl) {
    LogCatUtil.info("PP_FollowServiceView", "initViews: serviceTabUrl=" + serviceTabUrl);

    pullRefreshView = (AUPullRefreshView) findViewById(R.id.follow_service_pull_refresh);
    // The refresh listener is set before the early return below, so pull-to-refresh is wired even
    // when no page is created.
    pullRefreshView.setRefreshListener(new ServicePullRefreshListener(this));

    H5Service h5Service = (H5Service) MicroServiceUtil.getExtServiceByInterface(H5Service.class);
    // Without the H5 service or a non-empty URL, no page is requested.
    if (h5Service == null || TextUtils.isEmpty(serviceTabUrl)) {
      LogCatUtil.warn("PP_FollowServiceView", "initViews: h5Service or serviceTabUrl is null and return.");
      return;
    }
    Bundle params = new Bundle();
    if (serviceTabUrl.startsWith("alipays://")) {
      SchemeService schemeService = (SchemeService) MicroServiceUtil.getServiceByInterface(SchemeService.class);
      Uri uri = Uri.parse(serviceTabUrl);
      // The appId comes from SchemeService parsing the link, not from an appId entry among the
      // link's parameters.
      params.putString("appId", schemeService.getAppId(uri));
      Bundle bundle = schemeService.getParams(uri);
      if (bundle != null) {
        String url = bundle.getString("url");
        params.putString("url", url);
        Iterator keys = bundle.keySet().iterator();
        while (true) {
          while (keys.hasNext()) {
            String paramKey = (String) keys.next();
            // The url and appId keys are skipped (any case) because both are set separately; every
            // other value is stored as a string. For example, a showTitle of NO becomes "NO", and
            // a null value becomes "".
            if (!StringUtils.equalsIgnoreCase(paramKey, "url") && !StringUtils.equalsIgnoreCase(paramKey, "appId")) {
              Object itemValue = bundle.get(paramKey);
              String paramValue;
              if (itemValue != null) {
                paramValue = itemValue.toString();
              } else {
                paramValue = "";
              }
              params.putString(paramKey, paramValue);
            }
          }
          break;
        }
        LogCatUtil.info("PP_FollowServiceView", "initViews: scheme is alipays,urlString=" + url);
      } else {
        // With no parameter bundle, only the appId is put in params.
        LogCatUtil.warn("PP_FollowServiceView", "initViews: scheme is alipays,don't contain url.");
      }
    } else {
      LogCatUtil.info("PP_FollowServiceView", "initViews: scheme is normal.");
      params.putString("url", serviceTabUrl);
    }
    // The call returns at once; the page arrives later in H5PageReadyCallback, which gets this
    // view and the activity.
    h5Service.createPageAsync(activity, new H5Bundle(params), new H5PageReadyCallback(this, activity));
  }
}
