/*
 * Mist page activity that sets up the shared MistCore before the base page is built, and reports
 * page views and exposure to SPM tracking. onCreate makes sure MistCore has a config with an
 * O2OResProvider and reads target and bundle_version from the launch intent. It then logs a page
 * resume and an O2O-MIST-PAGE exposure, and only after that calls the superclass. Later lifecycle
 * callbacks forward to DtLogMonitor and SpmMonitorWrap. The SPM id and extra params come from the
 * downloaded page script when one exists.
 */
package com.alipay.android.phone.o2o.common.page;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OResProvider;
import com.alipay.android.phone.o2o.o2ocommon.util.monitor.DtLogMonitor;
import com.alipay.android.phone.wallet.spmtracker.ISpmPage;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.page.AbstractMistPageScript;
import com.lorrezo.android.mist.page.MistPageActivity;
import com.lorrezo.android.mist.provider.AlipayConfig;

import java.util.HashMap;

public class O2oMistPageActivity extends MistPageActivity implements ISpmPage {

    protected String mPageName;

    protected String mBundleVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MistCore needs a config before super.onCreate builds the page; init runs only when none
        // exists yet.
        if (MistCore.getInstance().getConfig() == null) {
            MistCore.getInstance().init(new AlipayConfig());
        }
        // A provider of any other type is replaced; the cast expects the config to be an
        // AlipayConfig.
        if (!(MistCore.getInstance().getConfig().getResProvider() instanceof O2OResProvider)) {
            ((AlipayConfig) MistCore.getInstance().getConfig()).setResProvider(new O2OResProvider());
        }
        Intent intent = getIntent();
        if (intent != null) {
            mPageName = intent.getStringExtra("target");
            mBundleVersion = intent.getStringExtra("bundle_version");
            DtLogMonitor.INSTANCE.onCreate(this);
        }
        // Reported before super.onCreate, so if no script is loaded yet, getPageSpmId falls back
        // to the simple class name.
        SpmMonitorWrap.pageOnResume(this, getPageSpmId());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageName", intent.getStringExtra("pageName"));
        SpmMonitorWrap.behaviorExpose(this, "O2O-MIST-PAGE", params);

        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onResume() {
        super.onResume();
        DtLogMonitor.INSTANCE.onResume(this);
        SpmMonitorWrap.pageOnResume(this, getPageSpmId());
    }

    @Override
    protected void onPause() {
        // Reported before super.onPause with the script's extra params, which are null when no
        // script is loaded.
        SpmMonitorWrap.pageOnPause(this, getPageSpmId(), getExtParam(), null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DtLogMonitor.INSTANCE.onDestroy(this);
        SpmMonitorWrap.pageOnDestory(this);
    }

    @Override
    public void downloadSuccess(AbstractMistPageScript script) {
        super.downloadSuccess(script);
        // Reports the page again once the script exists, so the SPM id moves from the class name
        // to the script's monitor id.
        SpmMonitorWrap.pageOnResume(this, getPageSpmId());
    }

    @Override
    public HashMap getExtParam() {
        // Stays null when the page system or its script is missing.
        HashMap extMap = null;
        if (mistPageSystem != null && mistPageSystem.getMistPageScript() != null) {
            extMap = mistPageSystem.getMistPageScript().getMonitorExtParam();
        }
        return extMap;
    }


    @Override
    public boolean isTrackPage() {
        return true;
    }

    @Override
    public String getPageSpmId() {
        String monitorId;
        if (mistPageSystem != null && mistPageSystem.getMistPageScript() != null) {
            monitorId = mistPageSystem.getMistPageScript().getMonitorId();
        } else {// 当js还没有下载完成的时候，在build中的monitor信息还没有传人，此处是容错处理
            monitorId = this.getClass().getSimpleName();
        }
        return monitorId;
    }
}
