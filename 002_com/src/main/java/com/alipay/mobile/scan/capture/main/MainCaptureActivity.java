/*
 * Hosts the main camera scan screen. onCreate reports how long the launch took, builds a
 * BaseScanFragment from scan-type arguments and the whole intent extras, and installs this
 * activity as the fragment's result handler. handleResultWithFlag maps each decoded scan type to a
 * route name and parameters and passes them, with the caller's sourceId and forwarded extras, to
 * MainCaptureRouter. A remote config key sets the shared CodeRouter.closeImmediately flag, and
 * onNewIntent restarts scanning on the existing fragment after a short delay.
 */
package com.alipay.mobile.scan.capture.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.config.LowBlockingConfigService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;
import com.alipay.mobile.scan.activity.BaseScanActivity;
import com.alipay.mobile.scan.app.ScanApplication;
import com.alipay.mobile.scan.ui.BaseScanFragment;
import com.alipay.mobile.scan.ui.ScanResultHandler;
import com.alipay.mobile.scan.util.ScanCreateReporter;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.phone.scancode.params.ScanParamKeys;
import com.alipay.phone.scancode.config2.IdRes;
import com.alipay.phone.scancode.config2.LayoutRes;
import com.alipay.phone.scancode.route.CodeRouter;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class MainCaptureActivity extends BaseScanActivity implements ScanResultHandler {
    
    private static final String TAG = "MainCaptureActivity";
    BaseScanFragment fragment;
    private String sourceId;
    /**
     * Built by initParameters; it stays null when the intent has no extras, a case
     * handleResultWithFlag allows for.
     */
    private JSONObject extraParams;
    private CodeRouter router;
    
    private void initParameters() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }
        
        sourceId = bundle.getString("sourceId", null);
        extraParams = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key:keys) {
            // Keys in ScanParamKeys.paramKeys are skipped, as are non-String values and empty
            // strings, so only caller-specific extras are forwarded.
            if (!ScanParamKeys.paramKeys.contains(key)) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String strValue = bundle.getString(key, null);
                    if (!TextUtils.isEmpty(strValue)) {
                        try {
                            extraParams.put(key, strValue);
                        } catch (Exception e) {
                            Logger.e(TAG, "initParameters:" + e.getMessage());
                        }
                    }
                }
            }
        }
    }

    public final String getHintText() {
        return sourceId;
    }

    /**
     * Treats every result passed here as coming from the camera.
     */
    public final boolean handleResult(MaScanResult result) {
        return handleResultWithFlag(result, false);
    }

	public final boolean handleResultWithFlag(MaScanResult result,
			boolean isFromAlbum) {
        // A type outside the listed groups keeps the route name error and gets no code parameter,
        // only imageChannel and any extra.
        String codeType = "error";
        Map<String, String> params = new HashMap<String, String>();
        if (MaScanType.PRODUCT == result.type 
                || MaScanType.MEDICINE == result.type
                || MaScanType.EXPRESS == result.type) {
            codeType = "barCode";
            params.put("code", result.text);
        } else if (MaScanType.QR == result.type
                || MaScanType.TB_ANTI_FAKE == result.type
                || MaScanType.TB_4G == result.type) {
            codeType = "qrCode";
            params.put("code", result.text);
        }else if (MaScanType.GEN3 == result.type) {
            codeType = "qrCode";
            params.put("code", result.text);
            params.put("visualCode", "true");
        } else if (MaScanType.DM == result.type) {
            codeType = "lottery";
            params.put("code", result.text);
            params.put("codeType", "dm");
        }

		if (isFromAlbum) {
			params.put("imageChannel", "album");
		} else {
			params.put("imageChannel", "camera");
		}

        String extraData = null;
        // extra is set only when at least one caller extra was collected, so an empty JSON object
        // is never sent.
        if (extraParams != null && extraParams.length() > 0) {
            extraData = extraParams.toString();
            params.put("extra", extraData);
        }
        Logger.d(TAG, "The extraData is " + extraData);
        // Example: a QR result from the album with no forwarded extras routes qrCode with code,
        // imageChannel=album and the caller's sourceId.
        return router.routeScheme(codeType, params, sourceId);
    }

    /**
     * Always reports the result as handled and lets the fragment switch to its AR tab with the
     * scanned type and text.
     */
    public final boolean checkResult(MaScanResult result) {
        fragment.switchToARTab(result.type, result.text);
        return true;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onBackPressed() {
        // The fragment decides first, and the activity closes only when the fragment returns true.
        if (fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.d(TAG, "In onCreate()");
        
        //统计此次扫码总时长
        ActivityApplication app = getActivityApplication();
		// Timing is measured before super.onCreate, so the base activity's setup is not counted.
		// costTime is -1 when the application has no start time; for example, a start of 1000 and
		// a current time of 1800 give 800 ms.
		if(app instanceof ScanApplication ){
			long startTime = ((ScanApplication)app).startTime;
		    long finishedTime = System.currentTimeMillis();
			long costTime = startTime > 0 ? (finishedTime - startTime) : -1;
			BackgroundExecutor.execute(new ScanCreateReporter(startTime,costTime));
		}
        
        super.onCreate(savedInstanceState);
        router = new MainCaptureRouter(this);

        // 新建UI片段
        fragment = new BaseScanFragment();
        // 构建参数Bundle
        Bundle args = new Bundle();
        args.putString("key_scan_type", "scan_type_ma");
        args.putString("key_ma_ui_type", "ui_main");
        Intent intent = getIntent();
        if (intent != null) {
            // 解析参数
            initParameters();
            // 此次扫码是否来源于快捷方式
            if (!TextUtils.isEmpty(intent.getStringExtra("source"))) {
                // Any non-empty source extra marks this launch as coming from a desktop shortcut.
                args.putBoolean("fromDesktop", true);
            }
            String selectedTab = intent.getStringExtra("selectedTab");
            if (!TextUtils.isEmpty(selectedTab)) {
                args.putString("selectedTab", selectedTab);
            }
            String needOthers = intent.getStringExtra("showOthers");
            if (!TextUtils.isEmpty(needOthers)) {
                args.putString("showOthers", needOthers);
            }
            
            // 传递所有参数给扫码模块
            args.putBundle("schemeParams", intent.getExtras());
        }
        
        // The arguments include the full intent extras under schemeParams, reserved keys included,
        // so the fragment sees everything the caller passed.
        fragment.setArguments(args);
        // 直接设置回调到Activity
        fragment.setRouter(this);
        
        // 添加到内容区
        if (findViewById(android.R.id.content) != null) {
            // When the window already has a content view, the fragment is added there directly;
            // otherwise the scan layout is inflated to supply the container.
            getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, fragment)
                .commit();
        }else {
            setContentView(LayoutRes.activity_scan);
            getSupportFragmentManager().beginTransaction()
                .add(IdRes.scan_frag_container, fragment)
                .commit();
        }
        
        configService = (LowBlockingConfigService) 
                ServiceLocator.getInstance().getExternalService(LowBlockingConfigService.class.getName());
        if (configService != null){
            SharedPreferences sp = getSharedPreferences("scan_configs_sp", Context.MODE_PRIVATE);
            configService.setup("android-phone-wallet-scan", sp);
            String closeCode = configService.getConfig("android-phone-wallet-scan", "coderouter_close_imm");
            // Only the exact value YES turns on immediate closing. Any other value, a missing key
            // or a missing config service sets the static flag to false, replacing whatever
            // another router activity set.
            if(TextUtils.equals(closeCode,"YES")){
                CodeRouter.closeImmediately = true;
            }else{
                CodeRouter.closeImmediately = false;
            }
        }else{
            CodeRouter.closeImmediately = false;
        }
    }
    
    private LowBlockingConfigService configService;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Logger.d(TAG, "MainCaptureActivity onDestroy()");
        // Pairs with the setup call in onCreate for the same config namespace.
        if (configService != null){
            configService.cleanup("android-phone-wallet-scan");
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle scanAgaininBundle = null;
        if (null != intent && intent.getExtras() != null) {
            scanAgaininBundle = intent.getExtras();
        }
        if (scanAgaininBundle != null) {
            // With extras present but no sourceId, the restart is tagged scan_restart; without
            // extras, the earlier sourceId is kept. extraParams is not re-read here.
            sourceId = scanAgaininBundle.getString("sourceId", "scan_restart");
        }

        final Handler handler = new Handler(Looper.getMainLooper());
        // The restart runs on the main thread 300 ms later, and the bundle, which may be null, is
        // passed through to the fragment.
        handler.postDelayed(new RestartScanRunnable(this, scanAgaininBundle), 300);
    }
}
