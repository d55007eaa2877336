/*
 * Routes a QR code passed in by another caller: onCreate reads the code and extras, builds a
 * parameter map, reports the request in the background and calls QrCodeRouter.routeScheme with the
 * qrCode scheme. Extras not listed in ScanParamKeys.paramKeys are forwarded as a JSON string under
 * extra, together with optional scene data from the scan SDK's verification and a valueFromRoute
 * marker. For two specific inside-SDK source ids, the code is first checked through
 * ScanSdkExportService, and the source id is rewritten before reporting and routing.
 */
package com.alipay.mobile.scan.as.router;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.scancode.sdk.ScanSdkExportService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.scan.util.CoderRouterReportTask;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.phone.scancode.params.ScanParamKeys;
import com.alipay.phone.scancode.route.CodeRouter;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 根据传入的二维码内容进行路由
 */
public class CodeRouteActivity extends BaseFragmentActivity {

    private static final String TAG = CodeRouteActivity.class.getSimpleName();

    private String qrcode;
    private String sourceId;
    private String sourceAppId;
    private CodeRouter router;
    Map params;
    /**
     * Holds only non-empty String extras that are not reserved parameter keys, and is cleared
     * before each fill.
     */
    private Map extraValues = new HashMap();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        router = new QrCodeRouter(this);

        CodeRouter.closeImmediately = true;

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extra = intent.getExtras();
            if (extra != null) {
                // 拿到qrcode
                String str = extra.getString("qrcode");

                if (!TextUtils.isEmpty(str) ) {
                    qrcode = str;
                    sourceId = extra.getString("sourceId", null);
                    sourceAppId = extra.getString("sourceAppId", null);
                    extraValues.clear();

                    Set<String> keys = extra.keySet();
                    for (String key:keys) {
                        if (!ScanParamKeys.paramKeys.contains(key)) {
                            Object value = extra.get(key);
                            // Non-String extras, such as ints or nested bundles, are dropped, and
                            // so are empty strings.
                            if (value instanceof String) {
                                String strValue = extra.getString(key, null);
                                if (!TextUtils.isEmpty(strValue)) {
                                    extraValues.put(key, strValue);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(qrcode)){
            params = new HashMap<String,String>();
            // qrcode is non-empty here, so the concatenation never yields the text null.
            params.put("code","" + qrcode);

            ScanSdkExportService exportService = (ScanSdkExportService) ServiceLocator.getInstance().getService(ScanSdkExportService.class.getName());
            ScanSdkExportService.CheckInfo checkInfo = null;
            boolean isValueFromRoute = true;
            if(exportService!=null && (TextUtils.equals(sourceId, "alipay-inside-sdk") || TextUtils.equals(sourceId, "alipay-inside-wallet"))){
                checkInfo = exportService.checkVerifyInfo(qrcode);
                // A failed verification (a null CheckInfo) turns off the valueFromRoute marker, so
                // the routed extra then carries only the forwarded keys.
                isValueFromRoute = checkInfo != null;
                // This rewritten source id is the one the report task and the router receive
                // below.
                sourceId = "OuterScheme";
            }
            String extraData = null;
            try {
                JSONObject jsonObject = new JSONObject();
                for (Iterator iterator = extraValues.keySet().iterator(); iterator.hasNext();) {
                    String key = (String) iterator.next();
                    Object value = extraValues.get(key);
                    jsonObject.put(key, value);
                }
                if(checkInfo!=null){
                    String scene = checkInfo.scene;
                    if(scene != null){
                        jsonObject.putOpt("scene", scene);
                    }
                    String sceneChannelId = checkInfo.sceneChannelId;
                    if(sceneChannelId != null){
                        jsonObject.putOpt("sceneChannelId", sceneChannelId);
                    }
                }
                if(isValueFromRoute){
                    jsonObject.putOpt("valueFromRoute", "true");
                }
                // Even with no entries this yields {}, so extraData stays empty only when building
                // the JSON threw. For example, a non-reserved extra foo=bar from an ordinary
                // source gives extra holding foo:bar and valueFromRoute:true.
                extraData = jsonObject.toString();
            } catch (Exception e) {
                Logger.e(TAG, "onCreate(Json Error): " + e.getMessage());
            }

            // 进行扫码结果验证后，清除签名数据信息
            if (checkInfo != null && exportService != null){
                // Runs only after a verification attempt that returned data, so the signing data
                // is cleared once a code has been checked against it.
                exportService.clearSignBucket();
            }

            // This is the fallback after a JSON failure: only the marker is sent, as a literal
            // JSON string, and only when verification did not fail.
            if(TextUtils.isEmpty(extraData)){
                if(isValueFromRoute){
                    params.put("extra", "{\"valueFromRoute\":\"true\"}");
                }
            }else{
                params.put("extra", extraData);
            }
            Logger.d(TAG, "The extraData is " + extraData);
            if(!TextUtils.isEmpty(sourceAppId)){
                params.put("sourceAppId",""+sourceAppId);
            }
            // The report runs on a background executor, so it does not hold up routing on the UI
            // thread.
            BackgroundExecutor.execute(new CoderRouterReportTask(qrcode, sourceId, sourceAppId));
            router.routeScheme("qrCode",params,sourceId);
        }
    }
}
