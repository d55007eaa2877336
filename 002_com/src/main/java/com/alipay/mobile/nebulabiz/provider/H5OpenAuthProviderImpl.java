/*
 * Starts an open-auth code request. It binds an H5OpenAuthHelper to the activity and listener and
 * converts extInfo to MapStringString. It also builds a product map with channel "ar" and
 * clientAppId set to the app id, then hands everything to getAuthContentOrAutoAuth.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;

import com.alipay.mobile.nebula.provider.H5OpenAuthProvider;
import com.alipay.mobile.nebulabiz.openauth.H5OpenAuthHelper;
import com.alipay.openauth.common.service.facade.request.MapStringString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class H5OpenAuthProviderImpl implements H5OpenAuthProvider {

    @Override
    public void getAuthCode(Activity activity, String appId, String scope, List scopeNicks, String state, Map extInfo, boolean isForceDk, OnGetAuthListener listener) {
        // A null or finishing activity returns at once, and the listener is never called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        H5OpenAuthHelper openAuthHelper = new H5OpenAuthHelper(activity, listener);
        MapStringString mapStringString = H5OpenAuthHelper.mapToMapStringString(extInfo);
        // The product map always carries channel "ar" and uses the requesting appId as
        // clientAppId.
        Map product = new HashMap();
        product.put("channel", "ar");
        product.put("clientAppId", appId);
        MapStringString mssProduct = H5OpenAuthHelper.mapToMapStringString(product);
        openAuthHelper.getAuthContentOrAutoAuth(appId, scope, scopeNicks, state, mapStringString, isForceDk, mssProduct);
    }
}
