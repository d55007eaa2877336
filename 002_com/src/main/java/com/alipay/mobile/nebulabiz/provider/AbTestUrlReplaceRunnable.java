/*
 * Looks up an A/B experiment for a page URL and, when the experiment supplies a replacement on the
 * same host, writes that replacement plus the original URL suffix into the provider's
 * urlAfterProcess field. The experiment key is "H5URL_" followed by the MD5 of the main part that
 * getMainURL returns, queried under the "mobilecontainer" scope. The shared ConditionVariable is
 * opened on both the no-experiment and the experiment paths, and urlAfterProcess is written before
 * it opens, so a thread blocked on it can then read the field. On the experiment path only, the
 * elapsed time is stored on the page data and reported when it exceeds timeoutMillis.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.os.ConditionVariable;
import android.util.Pair;

import com.alipay.android.phone.mobilesdk.abtest.ABTestService;
import com.alipay.android.phone.mobilesdk.abtest.model.ExperimentParam;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5SecurityUtil;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.List;

final class AbTestUrlReplaceRunnable implements Runnable {

  final H5ABTestProviderImpl impl;

  final String url;

  final ABTestService abTestService;

  final ConditionVariable latch;

  final H5Page page;

  /**
   * Only a reporting threshold: going over it does not cancel or undo the replacement, it only
   * adds the timeout log event.
   */
  final long timeoutMillis;

  AbTestUrlReplaceRunnable(H5ABTestProviderImpl impl, String url, ABTestService abTestService, ConditionVariable latch, H5Page page, long timeoutMillis) {
    this.impl = impl;
    this.url = url;
    this.abTestService = abTestService;
    this.latch = latch;
    this.page = page;
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public void run() {
    String timeoutEvent = "H5_DARWIN_TIMEOUT";
    String tag = "H5ABTestProviderImpl";
    long currentTimeMillis = System.currentTimeMillis();
    // first is the part hashed into the experiment key; second is the suffix that is added back
    // onto any replacement value.
    Pair mainURL = impl.getMainURL(url);
    String mainUrl = (String) mainURL.first;
    String urlSuffix = (String) mainURL.second;
    StringBuilder keyBuilder = new StringBuilder();
    keyBuilder.append("H5URL_");
    keyBuilder.append(H5SecurityUtil.getMD5(mainUrl));
    String experimentKey = keyBuilder.toString();
    List experimentParams = abTestService.getExperimentParams("mobilecontainer", experimentKey);
    if (experimentParams == null || experimentParams.size() == 0) {
      StringBuilder noAbTestLog = new StringBuilder();
      noAbTestLog.append("No abtest for mobilecontainer ");
      noAbTestLog.append(experimentKey);
      H5Log.d(tag, noAbTestLog.toString());
      latch.open();
    } else {
      // Only the first experiment param counts, and its value is taken as the replacement main
      // URL.
      String value = ((ExperimentParam) experimentParams.get(0)).getValue();
      StringBuilder replacedLog = new StringBuilder();
      replacedLog.append("Replaced url ");
      replacedLog.append(value);
      H5Log.d(tag, replacedLog.toString());
      // A value on another host is ignored, so urlAfterProcess keeps whatever it held before, yet
      // the latch below still opens.
      if (impl.isInSameHost(url, value)) {
        H5ABTestProviderImpl h5ABTestProviderImpl = impl;
        StringBuilder replacedUrl = new StringBuilder();
        replacedUrl.append(value);
        replacedUrl.append(urlSuffix);
        h5ABTestProviderImpl.urlAfterProcess = replacedUrl.toString();
      }
      // Opened before the timing and logging work, so the waiting thread is not held up by that
      // bookkeeping.
      latch.open();
      long usedTime = System.currentTimeMillis() - currentTimeMillis;
      // Elapsed time covers the whole run, including the MD5 and the lookup, and is cast to int.
      page.getPageData().setAbTestUsedTime((int) usedTime);
      // With timeoutMillis 500 and 620 ms used, H5_DARWIN_TIMEOUT is logged with
      // "duration=620^targetUrl=<url>"; at exactly 500 nothing is logged.
      if (usedTime > timeoutMillis) {
        H5LogProvider h5LogProvider = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
        if (h5LogProvider != null) {
          StringBuilder timeoutParam = new StringBuilder();
          timeoutParam.append("duration=");
          timeoutParam.append(usedTime);
          timeoutParam.append("^targetUrl=");
          timeoutParam.append(url);
          h5LogProvider.log(timeoutEvent, null, null, timeoutParam.toString(), null);
        }
        StringBuilder timeoutLog = new StringBuilder();
        timeoutLog.append("ABTest timeout ");
        timeoutLog.append(usedTime);
        H5Log.d(tag, timeoutLog.toString());
      }
    }
  }
}
