/*
 * Hosts the main scan screen. onCreate builds a BaseScanFragment for the main MA UI from the
 * launching intent's extras and attaches it; the fragment reports decoded results back through
 * handleResult. Each result is mapped to a forward type and an extras map, then handed with
 * sourceId to MainCaptureActivityHelper's routeScheme. A new intent updates sourceId and restarts
 * scanning after 300 ms. For its lifetime the activity is registered as a throttle interceptor
 * with UserSceneService, and it logs page start and end for tracking.
 */
package com.alipay.mobile.scan.as.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.scan.ui.BaseScanFragment;
import com.alipay.mobile.scan.ui.ScanResultHandler;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.phone.scancode.res.ScanAnimRes;
import com.alipay.phone.scancode.c.ScanIdRes;
import com.alipay.phone.scancode.c.ScanLayoutRes;
import com.alipay.phone.scancode.route.CodeRouter;

import java.util.HashMap;
import java.util.Map;

public class MainCaptureActivity extends BaseFragmentActivity implements ScanResultHandler, UserSceneService.ThrottleInterceptor {
    
    /**
     * Router built in onCreate; handleResultWithFlag relies on it being set.
     */
    private CodeRouter scanCallback;

    /**
     * Package-visible so RestartScanRunnable can reach it. It is set in onCreate, so
     * onActivityResult and onBackPressed assume onCreate has run.
     */
    BaseScanFragment scanFragment;
    /**
     * Read from the launch extras and replaced in onNewIntent. It is sent with every routed result
     * and returned by getHintText.
     */
    private String sourceId;
    private UserSceneService sceneService;

    public MainCaptureActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Drop the saved fragment state so fragments are not restored
            ScanLogger.warn2("MainCaptureActivity", "onCreate: savedInstanceState is not null and need put key=android:support:fragments");
            // Removing this key before super.onCreate stops the fragment manager from restoring
            // old fragments, so the new BaseScanFragment added below is the only one in the
            // container.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        setContentView(ScanLayoutRes.activity_scan);
        
        // The service may be absent, in which case no interceptor is registered and onDestroy
        // skips removal.
        sceneService = (UserSceneService) mMicroApplicationContext.findServiceByInterface(UserSceneService.class.getName());
        if (sceneService != null) {
            sceneService.addThrottleInterceptor(this);
        }
        
        scanCallback = new MainCaptureActivityHelper(this);
        
        scanFragment = new BaseScanFragment();
        Bundle extras = new Bundle();
        // Fixed arguments select MA scanning with the main UI; the intent extras below are added
        // on top.
        extras.putString("key_scan_type", "scan_type_ma");
        extras.putString("key_ma_ui_type", "ui_main");
        Intent intent = getIntent();
        if (intent != null) {
            Intent currentIntent = getIntent();
            if (currentIntent != null) {
                Bundle bundle = currentIntent.getExtras();
                if (bundle != null) {
                    sourceId = bundle.getString("sourceId", null);
                }
            }
            // Any non-empty source sets fromDesktop, not only "shortcut".
            String source = intent.getStringExtra("source");
            if (!TextUtils.isEmpty(source)) {
                extras.putBoolean("fromDesktop", true);
            }
            String selectedTab = intent.getStringExtra("selectedTab");
            if (!TextUtils.isEmpty(selectedTab)) {
                extras.putString("selectedTab", selectedTab);
            }
            String showOthers = intent.getStringExtra("showOthers");
            if (!TextUtils.isEmpty(showOthers)) {
                extras.putString("showOthers", showOthers);
            }
            String bindEnableH5str = intent.getStringExtra("sceneId");
            if (!TextUtils.isEmpty(bindEnableH5str)) {
                extras.putString("sceneId", bindEnableH5str);
            }
        }
        scanFragment.setArguments(extras);
        // The fragment sends its scan results to this activity's ScanResultHandler methods.
        scanFragment.setRouter(this);
        // The add uses no enter animation and activity_out as the exit animation.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(0, ScanAnimRes.activity_out).add(ScanIdRes.scan_frag_container, scanFragment).commit();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundleTemp = null;
        if (intent != null && intent.getExtras() != null) {
            bundleTemp = intent.getExtras();
        }
        final Bundle bundle = bundleTemp;
        // Without extras, sourceId keeps its old value; with extras that lack sourceId, it becomes
        // "scan_restart".
        if (bundle != null) {
            sourceId = bundle.getString("sourceId", "scan_restart");
        }
        Handler handler = new Handler(Looper.getMainLooper());
        // Restart runs on the main looper after 300 ms, with a bundle that may be null.
        handler.postDelayed(new RestartScanRunnable(this, bundle), 300L);
    }
    
    protected void onDestroy() {
    	super.onDestroy();
        if (sceneService != null) {
            sceneService.removeThrottleInterceptor(this);
        }
    }
    
    @Override
    public boolean handleThrottle() {
        // Always answers false to the scene service's throttle check.
        return false;
    }
    
    @Override
    protected void onPause() {
        // Page end is logged before super.onPause, and page start before super.onResume, under the
        // same spm id.
        TrackIntegrator.getInstance().logPageEndWithSpmId("a48.b136", this, "Scan", null);
    	super.onPause();
    }

    @Override
    protected void onResume() {
        TrackIntegrator.getInstance().logPageStartWithSpmId("a48.b136", this);
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to the fragment after the base handling.
        scanFragment.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void finish() {
        super.finish();
        // Cancels the transition animation when the activity closes.
        overridePendingTransition(0, 0);
    }
    
    @Override
    public void onBackPressed() {
        // The fragment decides first; only when it returns true does the default back handling
        // run.
        if (scanFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
    
    @Override
    public final boolean handleResult(MaScanResult scanResult) {
        // Results from this path are treated as camera results.
        return handleResultWithFlag(scanResult, false);
    }

    @Override
    public final boolean handleResultWithFlag(MaScanResult scanResult, boolean fromAlbum) {
        Map forwardExtMap = new HashMap();
        // Types not listed below keep "error" and carry no code, only imageChannel. For example, a
        // DM result "ABC" from the album gives "lottery" with {code:ABC, codeType:dm,
        // imageChannel:album}.
        String forwardType = "error";
        if (MaScanType.PRODUCT == scanResult.type || MaScanType.MEDICINE == scanResult.type || MaScanType.EXPRESS == scanResult.type) {
            forwardType = "barCode";
            forwardExtMap.put("code", scanResult.text);
        }else if (MaScanType.QR == scanResult.type || MaScanType.TB_ANTI_FAKE == scanResult.type || MaScanType.TB_4G == scanResult.type) {
            forwardType = "qrCode";
            forwardExtMap.put("code", scanResult.text);
        } else if (MaScanType.GEN3 == scanResult.type) {
            // GEN3 results are routed as qrCode but flagged with visualCode=true.
            forwardType = "qrCode";
            forwardExtMap.put("code", scanResult.text);
            forwardExtMap.put("visualCode", "true");
        } else if (MaScanType.DM == scanResult.type) {
            forwardType = "lottery";
            forwardExtMap.put("code", scanResult.text);
            forwardExtMap.put("codeType", "dm");
        }
        
        if (fromAlbum) {
            forwardExtMap.put("imageChannel", "album");
        } else {
            forwardExtMap.put("imageChannel", "camera");
        }
        
        // The router's answer is returned to the fragment as the handled flag.
        return scanCallback.routeScheme(forwardType, forwardExtMap, sourceId);
    }

    public final boolean checkResult(MaScanResult scanResult) {
        // Passes the result type and text to the fragment's AR tab switch and always reports true.
        scanFragment.switchToARTab(scanResult.type, scanResult.text);
        return true;
    }

    public final String getHintText() {
        // Returns sourceId, which is null when the launch extras had none.
        return sourceId;
    }
}
