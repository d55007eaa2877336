/*
 * Mist page activity that adds page tracking. onCreate reads the target page name, bundle version
 * and chInfo from the launching intent. The spm id comes from the loaded Mist page script's
 * monitor id and falls back to the class's simple name until a script exists. Because that id can
 * change once the script downloads, downloadSuccess reports page resume again. Resume, pause and
 * destroy are passed to SpmMonitorWrap and DtLogMonitor; pause also sends the script's ext params
 * and chInfo.
 */
package com.alipay.android.phone.o2o.common.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.monitor.DtLogMonitor;
import com.alipay.android.phone.wallet.spmtracker.ISpmPage;
import com.lorrezo.android.mist.page.AbstractMistPageScript;
import com.lorrezo.android.mist.page.MistPageActivity;

import java.util.HashMap;

public class O2oMistPageActivity extends MistPageActivity implements ISpmPage {

    protected String mBundleVersion;
    /**
     * Filled from the "target" extra, which MistApp copies from its launch bundle.
     */
    protected String mPageName;
    private String mCHInfo;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mPageName = intent.getStringExtra("target");
            mBundleVersion = intent.getStringExtra("bundle_version");
            mCHInfo = intent.getStringExtra("chInfo");
            // DtLogMonitor is registered only when an intent exists, while onResume and onDestroy
            // notify it either way.
            DtLogMonitor.INSTANCE.onCreate(this);
        }
        // At this point the script may not be loaded yet, so the class name may be reported as the
        // spm id.
        SpmMonitorWrap.pageOnResume(this, getPageSpmId());
    }

    @Override
    public void downloadSuccess(AbstractMistPageScript abstractMistPageScript) {
        super.downloadSuccess(abstractMistPageScript);
        // Reported again so tracking uses the script's monitor id now that the script is
        // available.
        SpmMonitorWrap.pageOnResume(this, getPageSpmId());
    }

    @Override
    public HashMap<String, String> getExtParam() {
        // Returns null until a page script is loaded.
        if(mistPageSystem != null && mistPageSystem.getMistPageScript() != null) {
            return mistPageSystem.getMistPageScript().getMonitorExtParam();
        }
        return null;
    }
    @Override
    public String getPageSpmId() {
        if(mistPageSystem != null && mistPageSystem.getMistPageScript() != null) {
            return mistPageSystem.getMistPageScript().getMonitorId();
        }
        return this.getClass().getSimpleName();
    }
    @Override
    public boolean isTrackPage() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        DtLogMonitor.INSTANCE.onResume(this);
        SpmMonitorWrap.pageOnResume(this, getPageSpmId());
    }

    @Override
    protected void onPause() {
        SpmMonitorWrap.pageOnPause(this, getPageSpmId(), getExtParam(), mCHInfo);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DtLogMonitor.INSTANCE.onDestroy(this);
    }

}
