/*
 * Hosts a BaseScanFragment configured from the launching intent and decides what happens to each
 * decoded code. onCreate maps intent extras into fragment arguments, installs the fragment and
 * sets up the config service, and onDestroy cleans that config up. handleResultWithFlag classifies
 * the code type and builds the decode map. It then either hands the map to ScanControllerImpl for
 * routing or returns the raw text directly as the activity result. finish() and back presses
 * report failure through ScanService unless a result was already sent.
 */
package com.alipay.mobile.scan.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.config.LowBlockingConfigService;
import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;
import com.alipay.mobile.scan.ui.BaseScanFragment;
import com.alipay.mobile.scan.ui.ScanResultHandler;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.phone.scancode.config2.IdRes;
import com.alipay.phone.scancode.config2.LayoutRes;
import com.alipay.phone.scancode.route.CodeRouter;

import java.util.HashMap;
import java.util.Map;

public class ToolsCaptureActivity extends BaseFragmentActivity implements
        ScanResultHandler {
	
	/**
	 * Set by handleResultWithFlag to barCode, qrCode, lottery or error, and read by
	 * ActivityResultCallback when a routed result returns. It is null before the first non-null
	 * result.
	 */
	String resultType; 
	/**
	 * Guards the failure notification in finish() and onBackPressed() so those two paths send it
	 * at most once, and not after a result was sent.
	 */
	private boolean resultSent; 
	/**
	 * Read from the routeSupport extra with a default of false. When true, every result is routed
	 * even without a callBackUrl or dataType.
	 */
	private boolean routeSupport; 
	private CodeRouter scanController;
	private ScanService scanService;
	/**
	 * Captured in onCreate and possibly null, so each read of extra and sourceId checks it first.
	 */
	private Bundle extras;
	protected BaseScanFragment scanFragment;

    /**
     * 配置管理
     */
    private LowBlockingConfigService configService;

	/**
	 * 通知扫码结果给外面
	 * @param success
	 * @param intent
	 */
	void sendScanResult(boolean success, Intent intent) {
		// The service is looked up again on every call, and resultSent is set only after
		// notifyScanResult returns.
		scanService = (ScanService) mApp.getMicroApplicationContext()
				.getExtServiceByInterface(
						ScanService.class.getName());
		scanService.notifyScanResult(success, intent);
		resultSent = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_scan);

		// Zero animation ids turn off the opening transition; finish() does the same for closing.
		overridePendingTransition(0, 0);

		resultSent = false;
		scanController = new ScanControllerImpl(this);
        // This is a static flag on CodeRouter, so it stays set for every later user of the class,
        // not just this activity.
        CodeRouter.closeImmediately = true;
		
		scanFragment = new BaseScanFragment();
		Bundle bundle = new Bundle();
		bundle.putString("key_scan_type", "scan_type_ma");
		bundle.putString("key_ma_ui_type", "ui_main");
		Intent intent = getIntent();
		if (intent != null) {
			extras = intent.getExtras();

			routeSupport = intent.getBooleanExtra("routeSupport", false);

			// The defaults select the main scan UI. A scanType of bar or qr, in any case, changes
			// only the UI type and keeps scan_type_ma.
			String scanType = intent.getStringExtra("scanType");
			if ("bar".equalsIgnoreCase(scanType)) {
				bundle.putString("key_scan_type", "scan_type_ma");
				bundle.putString("key_ma_ui_type", "ui_tool_bar");
			} else if ("qr".equalsIgnoreCase(scanType)) {
				bundle.putString("key_scan_type", "scan_type_ma");
				bundle.putString("key_ma_ui_type", "ui_tool_qr");
			}
			//set the default notice text
			String noticeText = intent.getStringExtra("viewText");
			if (!TextUtils.isEmpty(noticeText)) {
				bundle.putString("key_notice_text", noticeText);
			}
			
			//set the default title text
			String titleText = intent.getStringExtra("titleText");
			if(!TextUtils.isEmpty(titleText)) {
				bundle.putString("titleText", titleText);
			}
			
			String actionText = intent.getStringExtra("actionText");
			String actionUrl = intent.getStringExtra("actionUrl");
			// Action text and URL are passed only as a pair; if either is empty, neither reaches
			// the fragment.
			if (!TextUtils.isEmpty(actionText) && !TextUtils.isEmpty(actionUrl)) {
				bundle.putString("actionText", actionText);
				bundle.putString("actionUrl", actionUrl);
			}
		}
        // Unlike the optional texts above, extra and sourceId are put even when null, so the
        // arguments contain these keys with null values.
        String extra = extras != null ? extras.getString("extra",null) : null;
        bundle.putString("extra",extra);

        String sourceId = extras != null ? extras.getString("sourceId",null) : null;
        bundle.putString("sourceId",sourceId);
		scanFragment.setArguments(bundle);
		// Passes this activity, which implements ScanResultHandler, to the fragment.
		scanFragment.setRouter(this);
		getSupportFragmentManager()
				.beginTransaction()
				.replace(IdRes.scan_frag_container, scanFragment).commit();

        // The config service comes from ServiceLocator and may be null. setup here and cleanup in
        // onDestroy use the same namespace key, and both are skipped when the service is null.
        configService = (LowBlockingConfigService)ServiceLocator.getInstance().getExternalService(LowBlockingConfigService.class.getName());

        if(configService!=null){
            configService.setup("android-phone-wallet-scan", getSharedPreferences("scan_configs_sp", Context.MODE_PRIVATE));
        }
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(configService!=null){
            configService.cleanup("android-phone-wallet-scan");
        }
    }

    @Override
	public final boolean handleResult(MaScanResult scanResult) {
		// Results arriving here are treated as camera results, so imageChannel becomes camera.
		return this.handleResultWithFlag(scanResult, false);
	}

    @Override
    public final boolean checkResult(MaScanResult scanResult) {
        return false;
    }

    // isFromGallery 为 true 时结果来自相册
	public final boolean handleResultWithFlag(MaScanResult scanResult,
			boolean isFromGallery) {
		// hasWork is never changed, so a null result does nothing and still returns true.
		boolean hasWork = true;
		if (null != scanResult) {
			String origin = scanResult.text;
			Intent intent = getIntent();
            // dataType and callBackUrl are read from the launching intent each time a result
            // arrives.
            final String dataType = intent.getStringExtra("dataType");
            final String callBackUrl = intent.getStringExtra("callBackUrl");

            String sourceId = null;
            if(extras!=null){
                sourceId = extras.getString("sourceId",null);
            }

            // PRODUCT, MEDICINE and EXPRESS map to barCode; QR, TB_ANTI_FAKE, TB_4G and GEN3 map
            // to qrCode; DM maps to lottery; anything else maps to error. A DM code, for instance,
            // sets lottery and adds codeType dm below.
            if(MaScanType.PRODUCT == scanResult.type  || MaScanType.MEDICINE == scanResult.type || MaScanType.EXPRESS == scanResult.type){
                resultType = "barCode";
            }
            else if(MaScanType.QR == scanResult.type  || MaScanType.TB_ANTI_FAKE == scanResult.type || MaScanType.TB_4G == scanResult.type){
                resultType = "qrCode";
            }
            else if(MaScanType.GEN3 == scanResult.type){
                resultType = "qrCode";
            }
            else if(MaScanType.DM == scanResult.type){
                resultType = "lottery";
            } else{
                resultType="error";
            }

            // Always contains code and imageChannel. codeType is added only for lottery, and extra
            // only when the launch extras hold a non-empty extra.
            Map<String, String> decodeData = new HashMap<String, String>();
            decodeData.put("code", origin);
            if(TextUtils.equals(resultType, "lottery")){
                decodeData.put("codeType","dm");
            }
            if (isFromGallery) {
                decodeData.put("imageChannel", "album");
            } else {
                decodeData.put("imageChannel", "camera");
            }

            String extraInfo = extras != null ? extras.getString("extra",null) : null;

            if(!TextUtils.isEmpty(extraInfo)){
                decodeData.put("extra", extraInfo);
            }

            // routeSupport or a callBackUrl routes with the computed resultType and no callback.
            // With only dataType, the code is routed as qrCode with ActivityResultCallback, which
            // later sets the result and finishes. With none of the three, the raw text is returned
            // directly. For example, dataType set, no callBackUrl and routeSupport false takes the
            // callback branch.
            if (routeSupport || !TextUtils.isEmpty(callBackUrl) || !TextUtils.isEmpty(dataType)) {
                if (routeSupport || !TextUtils.isEmpty(callBackUrl)) {
                    // 路由
                    scanController.routeQrCode(resultType, decodeData, dataType, callBackUrl, null, sourceId);
                } else {
                    // 只有 dataType 时，结果通过回调返回
                    scanController.routeQrCode("qrCode", decodeData, dataType, callBackUrl, new ActivityResultCallback(this), sourceId);
                }
            } else {
                // The intent carries the raw text as data, String.valueOf of the scanner type as
                // etaoResultType, and resultType as MaType. sendScanResult runs before finish, so
                // resultSent is already true and finish sends no failure.
                String result = scanResult.text;
                //  非路由，直接返回结果
                Intent ret = new Intent();
                ret.setData(Uri.parse(result));
                ret.putExtra("etaoResultType", String.valueOf(scanResult.type));
                ret.putExtra("MaType", resultType);
                setResult(Activity.RESULT_OK, ret);
                sendScanResult(true, ret);
                finish();
            }
		}
		return hasWork;
	}

	@Override
	public void finish() {
		// super.finish() runs first. A failure report goes out only if no success was sent, e.g.
		// when the user leaves before any code is read.
		super.finish();
		if(!resultSent){
			sendScanResult(false, null);
		}
		// 关闭切换动画
		overridePendingTransition(0, 0);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the fragment whatever its request code.
        scanFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // If super.onBackPressed() already ended the activity through finish(), resultSent is true
        // by now and no second failure is sent.
        super.onBackPressed();
		if(!resultSent){
			sendScanResult(false, null);
		}
	}

	/**
	 * Returns the sourceId launch extra, or "" when there are no extras or no such key.
	 */
	public final String getHintText() {
        String sourceId = "";
        if(extras!=null){
            sourceId = extras.getString("sourceId", "");
        }
		return sourceId;
	}
	
}
