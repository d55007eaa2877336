/*
 * Fetches an app package JSON through AppManageService.mergeRpcHandler. It builds a PackInfoReq
 * from the AppReq and collects product ids from the keys of the query JSON. It then drops the
 * common resource app ids reported by H5AppCenterPresetProvider and sends one merged request. It
 * returns packJson when resultCode is 100, "limit" for an RpcException with code 1002, and null in
 * all other cases.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.appcenter.model.AppReq;
import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;
import com.alipay.mobile.nebula.provider.H5RpcProxyProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobileappconfig.core.model.hybirdPB.AppBaseInfo;
import com.alipay.mobileappconfig.core.model.hybirdPB.AppBaseInfoRes;
import com.alipay.mobileappconfig.core.model.hybirdPB.PackInfoReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class H5RpcProxyProviderImpl implements H5RpcProxyProvider {
    private static final String TAG = "H5RpcProxyProviderImpl";
    @Override
    public String getPkgJson(AppReq appReq) {
        // Without an AppManageService no request is made and the result is null.
        AppManageService appManageService = (AppManageService) H5Utils.findServiceByInterface(AppManageService.class.getName());
        if (appManageService != null) {
            PackInfoReq packInfoReq = H5AppUtil.getPkgReqFromAppReq(appReq);
            List<String> productIds = new ArrayList<String>();
            // Only the keys of the query JSON are used. Example: query {"A":..,"B":..} gives [A,
            // B], and if the common list contains B only [A] is sent.
            if (!TextUtils.isEmpty(appReq.query)) {

                JSONObject json = H5Utils.parseObject(appReq.query);
                if (json != null && !json.isEmpty()) {

                    for (Object s : json.keySet()) {
                        try {
                            // A key that is not a String fails the cast and is logged and skipped.
                            productIds.add((String) s);
                        } catch (Exception e) {
                            H5Log.e(TAG, e);
                        }
                    }
                }
            }
            H5AppCenterPresetProvider provider = (H5AppCenterPresetProvider) H5Utils
                    .getProvider(H5AppCenterPresetProvider.class
                            .getName());
            if (provider != null) {
                Set<String> commonAppIds = provider.getCommonResourceAppList();
                if (commonAppIds != null && !commonAppIds.isEmpty()) {
                    for (String commonAppId : commonAppIds) {
                        // Each common id is removed once; keys from a JSON object do not repeat,
                        // so one removal per id suffices.
                        productIds.remove(commonAppId);
                    }
                }
            }

            try {
                // mergeRpc调用
                H5Log.d(TAG, "openPlatReqMode " + appReq.openPlatReqMode);
                AppBaseInfoRes appBaseInfoRes =appManageService.mergeRpcHandler(appReq.openPlatReqMode, productIds, packInfoReq);
                // Only resultCode 100 counts as success, and packJson is returned even when it is
                // null.
                if (appBaseInfoRes != null && appBaseInfoRes.resultCode == 100) {
                    // Only the first returned app info is logged, and only when the list is
                    // non-empty and its first element is non-null.
                    if (appBaseInfoRes.appBaseInfos != null&&!appBaseInfoRes.appBaseInfos.isEmpty()&&appBaseInfoRes.appBaseInfos.get(0)!=null) {

                        H5Log.d(TAG, "appCenter result:" + appBaseInfoRes.appBaseInfos.get(0).appId + " appCenterVersion: " + appBaseInfoRes.appBaseInfos.get(0).version
                                +" extra:"+appBaseInfoRes.appBaseInfos.get(0).extra);
                    }
                    H5Log.d(TAG, "appBaseInfoRes.packJson " + appBaseInfoRes.packJson);
                    return appBaseInfoRes.packJson;
                } else {
                    if (appBaseInfoRes != null) {
                        H5Log.e(TAG, appBaseInfoRes.resultMsg + " " + appBaseInfoRes.resultCode);
                    } else {
                        H5Log.e(TAG, "appBaseInfoRes ==null");
                    }
                }
            } catch (Throwable throwable) {
                if(throwable instanceof RpcException){
                    RpcException rpcException = (RpcException) throwable;
                    // RPC failures are reported to the app-center log with their code and message,
                    // using an empty AppInfo.
                    H5AppUtil.appCenterLog("H5_APP_REQUEST", new AppInfo(), "^step=fail^err=[" + rpcException.getCode() + "]" + rpcException.getMsg());
                    if(rpcException.getCode()==1002){
                        H5Log.e(TAG, throwable);
                        // The "limit" string lets callers tell code 1002 apart from the null
                        // returned for other failures.
                        return "limit";
                    }
                }

                // Other throwables, including RpcExceptions with other codes, are only logged, and
                // the method returns null.
                H5Log.e(TAG, throwable);
            }
        }
        return null;
    }
}
