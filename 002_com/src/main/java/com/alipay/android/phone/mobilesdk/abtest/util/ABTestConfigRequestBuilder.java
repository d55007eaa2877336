/*
 * Builds the RPC request that asks the server for A/B test configuration. It reads the app version
 * from PackageManager, the network type from TelephonyManager, device fields from Build and the
 * language from the current locale. These values are logged and then packed as key/value
 * ClientParam entries. A user id and a login-status flag are added depending on the inputs, and
 * any failure turns the whole result into null.
 */
package com.alipay.android.phone.mobilesdk.abtest.util;

import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.abtest.model.RefreshActionType;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobileapp.biz.rpc.abtest.vo.ABTestConfigRequest;
import com.alipay.mobileapp.biz.rpc.abtest.vo.ClientParam;

import java.util.ArrayList;
import java.util.List;

public class ABTestConfigRequestBuilder {
    private static final String TAG = "darwin_ABTestConfigRequestBuilder";

    /**
     * Returns a request whose params list is ordered as productVersion, os, netType, phoneBrand,
     * phoneModel, osVersion, language, then optional userid, then one final entry. It returns null
     * if any step throws, so callers must handle null.
     */
    public static ABTestConfigRequest buildRequest(String userId, String clientId, ContextWrapper contextWrapper, RefreshActionType actionType) {
        ABTestConfigRequest request;
        try {
            request = new ABTestConfigRequest();
            request.product_name = "alipay";
            request.identification_code = clientId;
            PackageManager pm = contextWrapper.getPackageManager();
            // Throws PackageManager.NameNotFoundException if the package cannot be found; the
            // catch below turns that into a null result.
            PackageInfo packageInfo = pm.getPackageInfo(contextWrapper.getPackageName(), 0);
            // "phone" is the system service name for TelephonyManager. If the service is missing,
            // the later getNetworkType call throws and the request becomes null.
            TelephonyManager telephonyManager = (TelephonyManager) contextWrapper.getSystemService("phone");
            String language = contextWrapper.getResources().getConfiguration().locale.getLanguage();
            LoggerFactory.getTraceLogger().info(TAG, "updateExpConfFromCloud version = " + packageInfo.versionName + " | os = android | netType = " + telephonyManager.getNetworkType() + " | phoneBrand = " + Build.MANUFACTURER + " | phoneModel = " + Build.MODEL + " | osVersion = " + Build.VERSION.RELEASE + " | language = " + language + " | actionType = " + actionType + " | userid = " + userId);
            List<ClientParam> params = new ArrayList<>();
            ClientParam clientParam = new ClientParam();
            clientParam.key = "productVersion";
            clientParam.value = packageInfo.versionName;
            params.add(clientParam);
            ClientParam clientParam2 = new ClientParam();
            clientParam2.key = "os";
            clientParam2.value = "android";
            params.add(clientParam2);
            ClientParam clientParam3 = new ClientParam();
            clientParam3.key = "netType";
            // getNetworkType returns an int constant; it is sent as its decimal text, for example
            // 13 becomes "13".
            clientParam3.value = new StringBuilder().append(telephonyManager.getNetworkType()).toString();
            params.add(clientParam3);
            ClientParam clientParam4 = new ClientParam();
            clientParam4.key = "phoneBrand";
            clientParam4.value = Build.MANUFACTURER;
            params.add(clientParam4);
            ClientParam clientParam5 = new ClientParam();
            clientParam5.key = "phoneModel";
            clientParam5.value = Build.MODEL;
            params.add(clientParam5);
            ClientParam clientParam6 = new ClientParam();
            clientParam6.key = "osVersion";
            clientParam6.value = Build.VERSION.RELEASE;
            params.add(clientParam6);
            ClientParam clientParam7 = new ClientParam();
            clientParam7.key = "language";
            clientParam7.value = language;
            params.add(clientParam7);
            // The user id is sent only for a real login: it is skipped when the id is null, empty,
            // or the literal "non-login".
            if (!"non-login".equals(userId) && !TextUtils.isEmpty(userId)) {
                ClientParam clientParam8 = new ClientParam();
                clientParam8.key = "userid";
                clientParam8.value = userId;
                params.add(clientParam8);
            }
            // This entry is added for every action type. Only USER_LOGOUT and START_UP set its key
            // to clientAutoLoginStatus with value "false"; for any other type it goes in with its
            // key and value unset.
            ClientParam clientParam9 = new ClientParam();
            if (actionType == RefreshActionType.USER_LOGOUT || actionType == RefreshActionType.START_UP) {
                clientParam9.key = "clientAutoLoginStatus";
                clientParam9.value = "false";
            }
            params.add(clientParam9);
            request.params = params;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "build ABTestConfigRequest  error", e);
            request = null;
        }
        return request;
    }
}
