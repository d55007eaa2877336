/*
 * Shows the full-screen guide layout when created and closes again through onClickLifeReportGuide.
 */
package com.alipay.mobile.pubsvc.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;

public class FullScreenGuideActivity extends BaseActivity
{
  /**
   * It is public, takes the clicked View and ignores it, which is the form a layout onClick
   * attribute needs.
   */
  public void onClickLifeReportGuide(View paramView)
  {
    finish();
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(LayoutIds.activity_fullscreen_guide);
  }
}
