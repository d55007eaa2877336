/*
 * Base fragment activity for O2O pages, matching O2oBaseActivity but built on
 * BaseFragmentActivity. It reads the page name, bundle version and channel info from the launching
 * intent and reports lifecycle events to DtLogMonitor and SpmMonitorWrap. Subclasses name the page
 * through getPageSpmId and may add parameters through getExtParam for the pause report.
 */
package com.alipay.android.phone.o2o.o2ocommon.ui;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.phone.o2o.maya.widget.MayaView;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.monitor.DtLogMonitor;
import com.alipay.android.phone.wallet.spmtracker.ISpmPage;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

import java.util.HashMap;

public abstract class O2oBaseFragmentActivity
  extends BaseFragmentActivity
  implements ISpmPage
{
  protected String mBundleVersion;
  private String mCHInfo;
  protected String mPageName;
  
  /**
   * Returns null here; subclasses override this to pass extra parameters to the pause report.
   */
  public HashMap<String, String> getExtParam()
  {
    return null;
  }
  
  public String getPageSpmId()
  {
    // For example, a subclass named ShopListActivity reports ShopListActivity.
    return getClass().getSimpleName();
  }
  
  public boolean isTrackPage()
  {
    return true;
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    // DtLogMonitor gets onCreate only when an intent exists, while onResume and onDestroy always
    // reach it.
    if (intent != null)
    {
      this.mPageName = intent.getStringExtra("target");
      this.mBundleVersion = intent.getStringExtra("bundle_version");
      this.mCHInfo = intent.getStringExtra("chInfo");
      DtLogMonitor.INSTANCE.onCreate(this);
    }
    SpmMonitorWrap.pageOnCreate(this, getPageSpmId());
  }
  
  protected void onDestroy()
  {
    super.onDestroy();
    DtLogMonitor.INSTANCE.onDestroy(this);
  }
  
  /**
   * Gets the view of a Maya result shown on this page; the base does nothing.
   */
  protected void onMayaResult(MayaView mayaView)
  {
  }
  
  protected void onPause()
  {
    // Sent before super.onPause, together with the channel info saved in onCreate, which stays
    // null when the intent lacked it.
    SpmMonitorWrap.pageOnPause(this, getPageSpmId(), getExtParam(), this.mCHInfo);
    super.onPause();
  }
  
  protected void onResume()
  {
    super.onResume();
    DtLogMonitor.INSTANCE.onResume(this);
    SpmMonitorWrap.pageOnResume(this, getPageSpmId());
  }
}
