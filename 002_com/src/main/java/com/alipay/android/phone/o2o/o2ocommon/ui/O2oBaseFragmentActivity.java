/*
 * Gives fragment-based pages the same lifecycle wiring: onCreate reads the "target" and
 * "bundle_version" intent extras and starts SPM, DtLog, Maya and exposure tracking. It also joins
 * the page to H5MessageManager under its app id and page name. onStart and onStop forward
 * visibility to Maya, and onDestroy releases every registration made in onCreate plus
 * LinkRecorder's page links. checkPageNeedRefresh stores bizData and arms a flag that the next
 * onResume clears before calling h5MsgRefreshPage.
 */
package com.alipay.android.phone.o2o.o2ocommon.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.maya.Config;
import com.alipay.android.phone.o2o.maya.ConfigAdapter;
import com.alipay.android.phone.o2o.maya.Maya;
import com.alipay.android.phone.o2o.maya.widget.MayaView;
import com.alipay.android.phone.o2o.o2ocommon.h5message.H5MessageManager;
import com.alipay.android.phone.o2o.o2ocommon.h5message.IH5MessagePage;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.monitor.DtLogMonitor;
import com.alipay.android.phone.o2o.o2ocommon.util.performance.mainlink.LinkRecorder;
import com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.exposure.AutoExpoMonitor;
import com.alipay.android.phone.wallet.spmtracker.ISpmPage;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

import java.util.HashMap;
import java.util.Map;

public abstract class O2oBaseFragmentActivity extends BaseFragmentActivity implements IH5MessagePage, MayaDisplayer,
        ISpmPage {
    /**
     * Null when the activity has no intent. With the app id, it keys both the register and the
     * unregister calls to H5MessageManager.
     */
    protected String mPageName;
    protected String mBundleVersion;

    protected boolean mH5MessagePageRefresh = false;
    protected JSONObject bizData;

    private final Maya.Callback mayaCallback = new O2oBaseFragmentActivityCallback(this);

    public O2oBaseFragmentActivity() {
    }

    /**
     * Uses the simple class name if getPageSpmId yields null or empty text. For example, a
     * subclass MenuActivity with no SPM id is tracked as "MenuActivity".
     */
    private String resolvePageSpmId() {
        String spmId = getPageSpmId();
        if (TextUtils.isEmpty(spmId)) spmId = getClass().getSimpleName();
        return spmId;
    }

    @Override
    public void addMayaView(String url) {
        Maya.getInstance().addMayaView(this, url, autoShowMaya(), mayaCallback);
    }

    @Override
    public void addMayaView(Config config) {
        Maya.getInstance().addMayaView(this, config, autoShowMaya(), mayaCallback);
    }

    /**
     * Read in onCreate and on every addMayaView call, so an override applies to all Maya views of
     * this page.
     */
    protected boolean autoShowMaya() {
        return true;
    }

    public void checkPageNeedRefresh(JSONObject bizData) {
        mH5MessagePageRefresh = true;
        this.bizData = bizData;
    }

    public HashMap getExtParam() {
        return null;
    }

    public void h5MsgRefreshPage() {
    }

    public boolean isTrackPage() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent != null) {
            mPageName = intent.getStringExtra("target");
            mBundleVersion = intent.getStringExtra("bundle_version");
            DtLogMonitor.INSTANCE.onCreate(this);
        }

        if (isTrackPage()) {
            SpmMonitorWrap.pageOnCreate(this, resolvePageSpmId());
        }

        // The default hook returns null, which skips adapter registration. Any adapter is
        // registered before Maya is told about creation.
        ConfigAdapter adapter = onCreateMayaConfigAdapter();
        if (adapter != null) {
            Maya.getInstance().registerConfigAdapter(this, adapter);
        }
        Maya.getInstance().onActivityCreated(this, autoShowMaya(), mayaCallback);
        H5MessageManager.getInstance().registerH5MessagePage(getActivityApplication().getAppId(),
                mPageName, this);

        AutoExpoMonitor.getInstance().addToTrack(this);
    }

    protected ConfigAdapter onCreateMayaConfigAdapter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DtLogMonitor.INSTANCE.onDestroy(this);
        if (isTrackPage()) {
            SpmMonitorWrap.pageOnDestory(this);
        }
        // Drops the last payload given to checkPageNeedRefresh.
        bizData = null;
        Maya.getInstance().onActivityDestroyed(this);
        H5MessageManager.getInstance().unRegisterH5MessagePage(getActivityApplication().getAppId(),
                mPageName, this);
        LinkRecorder.getInstance().clearPageLinks(this);
        AutoExpoMonitor.getInstance().removeToTrack(this);
    }

    protected void onMayaResult(MayaView mayaView) {
    }

    @Override
    public void onNativeReady() {
        Maya.getInstance().showIfNecessary(this);
    }

    public void onParamsReady(Map map) {

    }

    @Override
    protected void onPause() {
        // Tracked before super.onPause, the reverse of onResume's order. getExtParam defaults to
        // null.
        if (isTrackPage()) {
            SpmMonitorWrap.pageOnPause(this, resolvePageSpmId(), getExtParam(), null);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DtLogMonitor.INSTANCE.onResume(this);
        if (isTrackPage()) {
            SpmMonitorWrap.pageOnResume(this, resolvePageSpmId());
        }

        // Cleared before the hook runs, so two checkPageNeedRefresh calls while the page is hidden
        // yield one refresh with the second bizData.
        if (mH5MessagePageRefresh) {
            mH5MessagePageRefresh = false;
            h5MsgRefreshPage();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Maya.getInstance().onActivityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Maya.getInstance().onActivityStopped(this);
    }
}
