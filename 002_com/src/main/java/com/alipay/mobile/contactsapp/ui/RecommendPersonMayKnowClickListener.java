/*
 * Logs the may-know click first, then opens a fixed startapp link through SchemeService.
 */
package com.alipay.mobile.contactsapp.ui;

import android.net.Uri;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;

final class RecommendPersonMayKnowClickListener implements View.OnClickListener {
  final RecommendPersonList activity;

  RecommendPersonMayKnowClickListener(RecommendPersonList recommendPersonList) {
    this.activity = recommendPersonList;
  }

  public final void onClick(View v) {
    RecommendPersonList.logMayKnowClick(this.activity);
    SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
    // If no SchemeService is found, the link is skipped, but the click has already been logged.
    if (schemeService != null) {
      // The url parameter inside the link is already percent-encoded, so the string goes to
      // Uri.parse as it is.
      schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=66666719&url=%2Fwww%2Fdetail_mayknow%2Findex.htm"));
    }
  }
}
